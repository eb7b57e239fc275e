package unnamed

/**
 * A task posted with nothing but its kind. Kind 10 runs 2000 ms after the prompt screen resumes,
 * once the stored service-running flag has been resynced; it holds no object to act on, so it
 * does nothing.
 */
class DelayedTask(private val kind: Int) : Runnable {
    override fun run() {}
}
