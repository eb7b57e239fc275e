package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the decompiled suspend lambdas (the standard library's own SuspendLambda is internal).
 * A subclass keeps its body as a state machine in [invokeSuspend] (label / COROUTINE_SUSPENDED)
 * and passes itself as the continuation of the calls that may suspend. When such a call resumes
 * it, [resumeWith] runs the body again and hands a finished value (or failure) to [completion].
 * A failure reaches the body as a boxed [Result], which CoroutineResults.throwOnFailure rethrows.
 * Kotlin's coroutine builders accept an instance as a suspend lambda because it is a Function2.
 */
abstract class SuspendLambda(val arity: Int, completion: Continuation<*>?) : Continuation<Any?> {
    @Suppress("UNCHECKED_CAST")
    val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    /** Builds the copy that one invocation runs; [value] is the lambda's receiver or argument. */
    open fun create(value: Any?, completion: Continuation<*>?): Continuation<*> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(if (result.isFailure) result as Any? else result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion?.resumeWith(outcome)
    }

    override fun toString(): String = "Continuation at ${javaClass.name}"
}
