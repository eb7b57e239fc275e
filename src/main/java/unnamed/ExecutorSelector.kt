package unnamed

import java.util.concurrent.Executor

/** Picks the executor a component runs its work on; the given one, or the caller's own thread. */
class ExecutorSelector(val executor: Executor? = null) {
    fun select(): Executor = executor ?: Executor { it.run() }
}
