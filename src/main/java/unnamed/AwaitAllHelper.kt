/*
 * Suspends until a set of deferred tasks is handled: each task is started and gets its own
 * completion node, and all nodes share one disposer for their handles, which runs at once or on
 * cancellation.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.suspendCancellableCoroutine

internal class AwaitAllHelper(val tasks: Array<Deferred2>) {
    @Volatile
    private var `notCompletedCount$volatile`: Int =  tasks.size

    suspend fun awaitAll(): Any? = suspendCancellableCoroutine { cont ->
        val size = tasks.size
        val nodes = Array(size) {
            val task = tasks[it]
            task.start()
            AwaitAllNode(this, cont).also { node ->
                node.handle = task.invokeOnCompletion(node)
            }
        }
        val disposer = AwaitAllDisposer(nodes)
        // The disposer needs the whole node array, so it is linked into each node only after the
        // array is built.
        for (node in nodes) node.disposer = disposer
        // A continuation that is already completed gets its handlers disposed at once
        if (cont.isCompleted)
            disposer.dispose()
        else
            cont.invokeOnCancellation(disposer)
    }

    companion object {
        /**
         * The name string must match the volatile field exactly, or newUpdater fails at runtime.
         */
        @JvmField
        val notCompletedCountUpdater: AtomicIntegerFieldUpdater<AwaitAllHelper> = AtomicIntegerFieldUpdater.newUpdater(
            AwaitAllHelper::class.java, "notCompletedCount\$volatile")
    }
}
