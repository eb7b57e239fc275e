// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class TextActionCoroutine(
    private val owner: TextTranslationViewModel,
    completion: Continuation<Any?>?,
    private val action: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        TextActionCoroutine(owner, completion as Continuation<Any?>, action) as Continuation<Unit>

    /**
     * Each call runs a fresh copy with the same owner and action, not this instance.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as TextActionCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        when (action) {
            // Actions 0 to 3 become the request's mode directly; any code above 4 falls back to
            // mode 4.
            0, 1, 2, 3 -> owner._mutableResult.value = TextRequest(owner.text, owner.sourceLang, action)
            // Action 4 reassigns the current value unchanged.
            4 -> owner._mutableResult.value = owner._mutableResult.value
            else -> owner._mutableResult.value = TextRequest(owner.text, owner.sourceLang, 4)
        }
        return Unit
    }
}
