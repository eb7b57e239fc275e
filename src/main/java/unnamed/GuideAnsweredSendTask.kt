package unnamed

import com.talsania.aiassistant.ui.activities.ChatActivity

/**
 * Posted by ChatActivity.typeNextGuide (kind 13) once every typing-guide line is answered: the
 * message list takes the guide's place and [text], the prompt built from the answers, is sent in
 * the shared chat session under the screen's prompt id.
 */
class GuideAnsweredSendTask(private val kind: Int, private val activity: ChatActivity, private val text: String) : Runnable {
    override fun run() {
        val binding = activity.getBinding()
        ViewUtils2.show(binding.rcvChatMessage)
        ViewUtils2.hide(binding.rcvTypingGuide)
        activity.appComponent().chatSession.sendMessage(text, promptId = activity.promptId)
    }
}
