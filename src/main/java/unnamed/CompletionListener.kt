package unnamed

/** Told once when a piece of work completes. */
interface CompletionListener {
    fun onComplete()
}
