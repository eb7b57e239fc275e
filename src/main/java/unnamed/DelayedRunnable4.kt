package unnamed

import com.talsania.aiassistant.ui.activities.ChatActivity

/**
 * Posted by the chat screen's send (LambdaDispatcher 6) after a typing-guide answer. Kind 17
 * types the guide's next line.
 */
class DelayedRunnable4(private val activity: ChatActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> activity.typeNextGuide()
        }
    }
}
