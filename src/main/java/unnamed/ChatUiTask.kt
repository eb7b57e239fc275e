package unnamed

import com.talsania.aiassistant.ui.activities.ChatActivity

/**
 * Run on the UI thread after the web-chat guide got a new line (ChatActivityHandler: 2 when the
 * site was not found, 3 when it was): the link's send is over, so the typing row goes, and the
 * guide list and the page scroll to their end.
 */
class ChatUiTask(private val activity: ChatActivity, private val binding: ActivityChatBinding, private val kind: Int) : Runnable {
    override fun run() {
        activity.getRepository().isLoading.value = false
        activity.layoutManagerTypingGuide.smoothScrollToPosition(binding.rcvTypingGuide, null, activity.messageList.size)
        activity.scrollToBottom()
    }
}
