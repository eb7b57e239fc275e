package unnamed

import java.io.Closeable
import java.util.concurrent.Executor

import kotlin.coroutines.AbstractCoroutineContextKey

abstract class ExecutorDispatcher : DispatcherBase(), Closeable {
    abstract val executor: Executor

    /**
     * Context lookups by this key match only DispatcherBase elements that are ExecutorDispatchers;
     * other dispatchers yield null.
     */
    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractCoroutineContextKey<DispatcherBase, ExecutorDispatcher>(
        DispatcherBase.Key,
        { it as? ExecutorDispatcher }
    )
}
