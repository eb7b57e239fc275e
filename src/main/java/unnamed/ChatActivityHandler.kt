package unnamed

import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.ui.activities.ChatActivity
import kotlin.jvm.internal.Ref

/**
 * Xử lý kết quả trả về cho màn hình chat.
 *
 * - Nhánh 0: lưu conversationId mới rồi gửi URL vào cuộc trò chuyện đó (submitWebUrl, kết quả về nhánh 1).
 * - Nếu kết quả rỗng: hiện typing báo lỗi.
 * - Nếu kết quả có dữ liệu: bật urlMode, hiện typing hỏi URL, lưu message.
 */
class ChatActivityHandler(
    val activity: ChatActivity,
    val conversationIdRef: Ref.ObjectRef<String>,
    val uiCallback: ChatBinding,
    val branch: Int,
) : (String?) -> Unit {
    /**
     * branch is fixed at construction and decides what result means: a new conversation id for 0,
     * otherwise the outcome of a URL lookup.
     */
    override fun invoke(result: String?) {
        when (branch) {
            0 -> {
                val newConversationId = result ?: ""
                val chatViewModel = activity.appComponent().chatSession
                // The new id is published to loadingLiveData before the link is submitted to it.
                chatViewModel.loadingLiveData.value = newConversationId
                LogUtils.d("data result newConversationId: $newConversationId")
                (activity.viewModel as ChatRepository).submitWebUrl(newConversationId, conversationIdRef.element, ChatActivityHandler(activity, conversationIdRef, uiCallback, 1))
            }
            else -> {
                val messageValue = result ?: ""
                val messages = activity.messageList
                // An empty result means no website was found. The user gets a prompt to re-enter
                // it, and urlMode is left unchanged.
                if (messageValue.isEmpty()) {
                    val text = activity.getString(R.string.unable_to_locate_the_website_please_re_enter)
                    messages.add(ResMessageNew.Message(conversationIdRef.element, "0", "typing", content = text, timestamp = System.currentTimeMillis()))
                    activity.adapterMessageTypingGuide.submitData(messages)
                    // ChatUiTask code 2 marks the empty outcome; code 3 below marks the found one.
                    activity.runOnUiThread(ChatUiTask(activity, uiCallback, 2))
                } else {
                    activity.isUrlMode = true
                    val text = activity.getString(R.string.what_would_you_like_me_to_analyze_from_this_website)
                    messages.add(ResMessageNew.Message(conversationIdRef.element, "0", "typing", content = text, timestamp = System.currentTimeMillis()))
                    // A separate user message with content "URL" goes to the chat view model,
                    // while the typing prompt goes only to the guide list.
                    activity.appComponent().chatSession.addGroupChatMessage(
                        ResMessageNew.Message(System.currentTimeMillis().toString(), activity.conversationId, "user", "URL", conversationIdRef.element, System.currentTimeMillis(), "")
                    )
                    activity.adapterMessageTypingGuide.submitData(messages)
                    activity.runOnUiThread(ChatUiTask(activity, uiCallback, 3))
                    // Past the guide: the next send is an ordinary message about the linked site.
                    activity.typingIndex = 5
                }
            }
        }
    }
}
