package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * Helpers for the decompiled coroutine bodies, which run outside suspend functions and pass their
 * own continuation explicitly. A call returns the result, or COROUTINE_SUSPENDED when the body
 * will be resumed later with the result.
 */
object CoroutineResults {
    /** Rethrows the failure a resumed body was handed (see SuspendLambda.resumeWith). */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }

    @JvmStatic
    fun createFailure(exception: Throwable): Result<Nothing> = Result.failure(exception)

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** Runs [block] (a suspend CoroutineScope lambda) in kotlinx.coroutines.coroutineScope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun coroutineScope(block: Any?, continuation: Continuation<*>): Any? {
        val body = block as suspend CoroutineScope.() -> Any?
        return suspend { kotlinx.coroutines.coroutineScope(body) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    /** kotlinx.coroutines.delay for the state machines. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun delay(timeMillis: Long, continuation: Continuation<*>): Any? =
        suspend { kotlinx.coroutines.delay(timeMillis) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** Flow.collect: hands every value of [flow] to [collector] (a FlowCollector). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collect(flow: Flow<*>, collector: Any?, continuation: Continuation<*>): Any? =
        suspend { (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** Flow.firstOrNull: the first value of [flow], or null when it ends empty. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun firstOrNull(flow: Flow<*>, continuation: Continuation<*>): Any? =
        suspend { flow.firstOrNull() }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** suspendCancellableCoroutine: [block] gets the continuation that a later callback resumes. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun suspendCancellable(continuation: Continuation<*>, block: (CancellableContinuation<Any?>) -> Unit): Any? =
        suspend { suspendCancellableCoroutine(block) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
