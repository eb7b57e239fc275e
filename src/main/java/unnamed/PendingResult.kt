package unnamed

/** A result computed on one thread and handed to a [ResultListener] by DispatchRunnable2 kind 0. */
class PendingResult(private val value: Any?) {
    fun result(): Any? = value
}
