/*
 * Posts a TextRequest to a TextTranslationViewModel's result, built from the model's text and
 * sourceLang. Actions 0 to 3 pass their own number as the third value, action 4 writes back the
 * current value, and any other action sends 4.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class TextActionCoroutine(
    private val owner: TextTranslationViewModel,
    completion: Continuation<Any?>?,
    private val action: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * The incoming value is ignored; the new instance copies only the owner and the action.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> =
        TextActionCoroutine(owner, completion as Continuation<Any?>, action)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as TextActionCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineResults.throwOnFailure(result)
        when (action) {
            // Action 2, for example, gives TextRequest(text, sourceLang, 2).
            0, 1, 2, 3 -> owner.result.value = TextRequest(owner.text, owner.sourceLang, action)
            4 -> owner.result.value = owner.result.value
            else -> owner.result.value = TextRequest(owner.text, owner.sourceLang, 4)
        }
        return Unit
    }
}
