/*
 * Presents a coroutine Job as a Guava ListenableFuture. Every future operation is forwarded to an
 * internal SettableResultFuture. The job's completion is reported through a callback registered at
 * construction.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class JobListenableFuture<V>(job: kotlinx.coroutines.Job) : com.google.common.util.concurrent.ListenableFuture<V> {
    val underlying = SettableResultFuture<V>()

    init {
        // Registered once in init, so completion is observed however the job ends.
        job.invokeOnCompletion(CompletionCallback(this, 3))
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        underlying.addListener(listener, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return underlying.cancel(mayInterruptIfRunning)
    }

    override fun isCancelled(): Boolean {
        // Checks the stored value for the cancellation marker instead of delegating cancellation
        // state.
        return underlying.value is CancellationMarker
    }

    override fun isDone(): Boolean {
        return underlying.isDone
    }

    @Throws(InterruptedException::class)
    override fun get(): V {
        @Suppress("UNCHECKED_CAST")
        return underlying.get() as V
    }

    @Throws(InterruptedException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit): V {
        @Suppress("UNCHECKED_CAST")
        return underlying.get(timeout, unit) as V
    }
}
