package unnamed

/** Completes a pending result; told listeners run when the result is cancelled. */
class Completer {
    private val cancellationListeners = ArrayList<Runnable>()

    fun addCancellationListener(listener: Runnable) {
        cancellationListeners.add(listener)
    }

    fun cancel() {
        for (listener in cancellationListeners) {
            listener.run()
        }
    }
}
