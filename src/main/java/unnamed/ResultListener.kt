package unnamed

/** Receives a [PendingResult]'s value (DispatchRunnable2 kind 0). */
fun interface ResultListener {
    fun onResult(result: Any?)
}
