package unnamed

import kotlin.coroutines.Continuation

/** Reports a failed load to the callback with null (TaskSuspendLambda kind 13, on the main thread). */
class FailureCallbackLambda(
    private val callback: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), (Any?, Continuation<Any?>?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Any?> =
        FailureCallbackLambda(callback, completion as Continuation<Any?>?, kind)

    override fun invoke(p1: Any?, p2: Continuation<Any?>?): Any? =
        (create(p1, p2) as FailureCallbackLambda).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        CoroutineResults.throwOnFailure(result)
        (callback as (Any?) -> Any?).invoke(null)
        return Unit
    }
}
