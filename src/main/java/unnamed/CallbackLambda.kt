package unnamed

import kotlin.coroutines.Continuation

/**
 * Suspend lambda around a plain callback, by [kind]: kind 2 hands the stored [value] to the
 * callback (TaskSuspendLambda kind 13 runs it on the main thread with the loaded bitmap); kind 3
 * hands the callback the value the lambda is invoked with (the edit callback of a preferences
 * edit, TaskSuspendLambda kind 14).
 */
class CallbackLambda(
    private val callback: Any?,
    private val value: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), (Any?, Continuation<Any?>?) -> Any? {
    private var argument: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Any?> =
        CallbackLambda(callback, this.value, completion as Continuation<Any?>?, kind).also { it.argument = value }

    override fun invoke(p1: Any?, p2: Continuation<Any?>?): Any? =
        (create(p1, p2) as CallbackLambda).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        CoroutineResults.throwOnFailure(result)
        return when (kind) {
            2 -> {
                (callback as (Any?) -> Any?).invoke(value)
                Unit
            }
            else -> (callback as (Any?) -> Any?).invoke(argument)
        }
    }
}
