/*
 * Wraps an upstream flow so a completion action runs once it ends. On failure the action gets the
 * thrown cause before the error is rethrown; on normal completion it runs with a null cause
 * against the downstream collector.
 */
package unnamed

import kotlin.coroutines.coroutineContext

internal class FlowWrapper<Any>(
    private val upstream: Flow2, private val transform:
    suspend FlowCollector2.(t: Throwable?) -> Unit
) :
    Flow2 {

    override suspend fun collect(collector: FlowCollector2) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            val failureCollector = FailureWrapper<Any>(e)
            failureCollector.invokeCompletionAction(transform, e)
            throw e
        }
        // after normal completion, invoke the action with a null cause
        val newContext = coroutineContext
        val safeCollector = CollectorWrapper(collector, newContext)
        try {
            safeCollector.transform(null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
