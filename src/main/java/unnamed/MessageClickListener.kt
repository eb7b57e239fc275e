package unnamed

/**
 * What the chat list reports about a message: copy (its text), re-ask, a tap on its sent image,
 * and cancel.
 */
interface MessageClickListener {
    fun onReAskMessage(data: Any)
    fun onText(data: String)
    fun onCancel()
    fun onImageLoaded(urlImage: String)
}

/** The chat server sheet's name for the message list's listener. */
typealias MessageActionListener = MessageClickListener
