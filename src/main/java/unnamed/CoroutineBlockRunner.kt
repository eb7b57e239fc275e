/*
 * Runs a two-argument block as a coroutine body, passing the receiver and this runner as the
 * continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

class CoroutineBlockRunner(
    completion: Continuation<*>,
    @JvmField val receiver: Any?,
    @JvmField val block: Function2<*, *, *>
) : SuspendLambda(0, completion) {

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                // label moves forward before the call, so a resume after suspension takes branch
                // 1, which rethrows a failed result or returns it; a third call throws.
                label = 1
                CoroutineResults.throwOnFailure(result)
                @Suppress("UNCHECKED_CAST")
                (block as Function2<Any?, Any?, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                CoroutineResults.throwOnFailure(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
