package unnamed

/** Told about content picked or received in a chat screen: a selected item or received text. */
interface ContentEventListener {
    fun onItemSelected(data: Any)

    fun onTextReceived(data: String)
}
