package unnamed

import com.talsania.aiassistant.datas.models.ResMessageNew

/**
 * A chat row button: [code] 0 and 2 copy the message's text, 1 re-asks it, 3 is a tap on the
 * image the user sent.
 */
class MessageClickAction(
    val listener: MessageClickListener,
    val message: ResMessageNew.Message,
    val code: Int
) : () -> Unit {
    override fun invoke() {
        when (code) {
            1 -> listener.onReAskMessage(message)
            3 -> listener.onImageLoaded(message.image_path)
            else -> listener.onText(message.content)
        }
    }
}
