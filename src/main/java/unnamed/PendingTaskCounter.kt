package unnamed

/**
 * Counts the tasks still running; DispatchRunnable3 id 9 is one completion. When the count
 * reaches zero [onAllDone] runs [whenDone] once. More completions than tasks store an
 * IllegalStateException in [error]. A [closed] counter ignores completions. Guarded by [lock].
 */
class PendingTaskCounter(var pendingCount: Long, private val whenDone: Runnable) {
    val lock = Any()
    var closed = false
    var error: Throwable? = null

    fun onAllDone() {
        whenDone.run()
    }
}
