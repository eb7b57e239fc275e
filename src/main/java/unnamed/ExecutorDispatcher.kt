package unnamed

import kotlinx.coroutines.CoroutineDispatcher

import java.io.Closeable
import java.util.concurrent.Executor

import kotlin.coroutines.AbstractCoroutineContextKey

abstract class ExecutorDispatcher : CoroutineDispatcher(), Closeable {
    abstract val executor: Executor

    /**
     * Context lookups by this key match only CoroutineDispatcher elements that are ExecutorDispatchers;
     * other dispatchers yield null.
     */
    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractCoroutineContextKey<CoroutineDispatcher, ExecutorDispatcher>(
        CoroutineDispatcher.Key,
        { it as? ExecutorDispatcher }
    )
}
