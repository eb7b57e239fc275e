package unnamed

import com.talsania.aiassistant.ui.activities.ChatActivity
import kotlin.jvm.internal.Ref

/**
 * Posted by the chat screen's send (LambdaDispatcher 6) once a web chat has its site (URL mode).
 * Kind 2 leaves the guide for the chat list and sends the question in [text] about the site; the
 * site counts as the chat's document.
 */
class ChatRunnable(
    private val binding: ActivityChatBinding,
    private val activity: ChatActivity,
    private val text: Ref.ObjectRef<String>,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                AdViewUtils.visible(binding.rcvChatMessage)
                AdViewUtils.gone(binding.rcvTypingGuide)
                activity.getRepository().sendMessage(text.element, promptId = activity.chatMode, isReAsk = true)
                binding.edtMessage.setText("")
            }
        }
    }
}
