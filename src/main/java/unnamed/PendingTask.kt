package unnamed

/**
 * A task that finishes once: LambdaDispatcher2 kind 19 completes it with null. Completing it again
 * keeps the first value.
 */
class PendingTask {
    @Volatile var isComplete = false
        private set
    @Volatile var result: Any? = null
        private set

    fun complete(value: Any?) {
        synchronized(this) {
            if (isComplete) return
            result = value
            isComplete = true
        }
    }
}
