package unnamed

/** Hears a TypeWriterTextView's writing start (true) and end (false). */
fun interface WriteStatusListener {
    fun onStatusChange(isWriting: Boolean)
}
