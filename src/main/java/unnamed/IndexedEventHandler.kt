package unnamed

/** Handles an event identified by a code, with an optional payload. */
interface IndexedEventHandler {
    fun handleEvent(code: Int, payload: Any?)
}
