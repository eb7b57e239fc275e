package unnamed

/** Run when a result is cancelled: kind 10 marks the CompleterHolder in [target] cancelled. */
class CancellationAction(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (target as CompleterHolder).cancelled = true
    }
}
