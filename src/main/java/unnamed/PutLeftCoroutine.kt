package unnamed

import kotlin.coroutines.Continuation

/** Records on [bar] whether its menu button sits on the left half of the screen (LambdaDispatcher branch 26). */
class PutLeftCoroutine(
    private val bar: FloatingMainBar,
    private val isLeft: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Continuation<Any?>?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Any?> =
        PutLeftCoroutine(bar, isLeft, completion as Continuation<Any?>?)

    override fun invoke(p1: Any?, p2: Continuation<Any?>?): Any? =
        (create(p1, p2) as PutLeftCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineResults.throwOnFailure(result)
        bar.isLeft.value = isLeft
        return Unit
    }
}
