/*
 * Runs a block under a time limit: a TimeoutCoroutine wraps the caller's continuation, a
 * delay-based timeout is registered for it, its handle is disposed once the coroutine completes,
 * and the block starts undispatched inside it.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun <T> runWithTimeoutCore(
    coroutine: TimeoutCoroutine<T>, block: Function2<*, *, *>
): Any? {
    val handle = DelayUtils.getDelay(coroutine.continuation.context)
        .invokeOnTimeout(coroutine.timeMillis, coroutine, coroutine.context)
    JobUtils.invokeOnCompletion(coroutine, DisposeOnCompletionHandler(handle, 0))
    return UndispatchedUtils.startUndispatched(coroutine, false, coroutine, block)
}

suspend fun <T> withTimeout(
    timeMillis: Long, block: Function2<*, *, *>
): T {
    // A zero or negative limit fails at once without starting the block.
    if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately", null)
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        runWithTimeoutCore(TimeoutCoroutine(timeMillis, uCont), block)
    }
}

suspend fun <T> withTimeoutOrNull(
    timeMillis: Long, block: Function2<*, *, *>
): T? {
    if (timeMillis <= 0L) return null
    // Keeps this call's coroutine so that a timeout raised by a nested call can be told apart from
    // this one.
    var coroutine: TimeoutCoroutine<*>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine(timeMillis, uCont)
            coroutine = timeoutCoroutine
            runWithTimeoutCore(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // Only the timeout of this call yields null; others are rethrown.
        if (e.coroutine !== coroutine) throw e
        return null
    }
}
