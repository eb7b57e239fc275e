/*
 * Guards suspending work with a mutex and hands out ids from an atomic counter held in a wrapper.
 * currentCount only reads the counter, while nextId increments it first, so a counter at n yields
 * n + 1.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class LockedCounter(filePath: String) : Deferred {
    private val mutex = BundleUtils.newMutex()
    private val counter = CallbackWrapper(5)
    private val scope = AdLoadListener(SuspendTask(2, null, 11))

    override suspend fun currentCount() =
        (counter.value as AtomicInteger).get()

    override fun getScope() = scope

    override suspend fun <R> withLock(action: suspend () -> R): R {
        mutex.lock()
        return try {
            action()
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Never waits: the action runs either way with the tryLock result, and the mutex is released
     * only if this call took it.
     */
    override suspend fun <R> withLockResult(action: suspend (isLocked: Boolean) -> R): R {
        val isLocked = mutex.tryLock()
        return try {
            action(isLocked)
        } finally {
            if (isLocked)
                mutex.unlock(null)
        }
    }

    override suspend fun nextId() =
        (counter.value as AtomicInteger).incrementAndGet()
}
