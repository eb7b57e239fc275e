package unnamed

/** Receives the list of items stored under a key. */
fun interface ListReceiver {
    fun deliver(key: String?, items: List<*>?)
}
