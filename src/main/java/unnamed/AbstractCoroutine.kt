/*
 * Base for a coroutine that is at once its own job, the completion continuation of its body and a
 * scope. Construction attaches it to the parent job found in the given context. start launches the
 * body by one of the CoroutineStart modes, and resumeWith moves the job towards completion. The
 * final state is then handed to the onCancelled or onCompleted hook.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException

abstract class AbstractCoroutine<T>(
    parentContext: CoroutineContext,
    active: Boolean
) : Job2(active), Continuation2<T>, CoroutineScope {
    init {
        initParentJob(parentContext[CoroutineKeys.JOB] as Job?)
    }

    final override val context: CoroutineContext = parentContext + this

    final override val coroutineContext: CoroutineContext get() = context

    final override fun cancellationExceptionMessage(): String = javaClass.simpleName + " was cancelled"

    final override fun resumeWith(result: Result<T>) {
        val exception = result.exceptionOrNull()
        // Failures are stored as CompletedExceptionally with handled set to false; a success is
        // stored as its raw value.
        val state = makeCompletingOnce(if (exception != null) CompletedExceptionally(false, exception) else result.getOrNull())
        // While children are still running, afterResume is not called here.
        if (state === CoroutineUtils.COMPLETING_WAITING_CHILDREN) {
            return
        }
        afterResume(state)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(
        start: CoroutineStart, receiver: AbstractCoroutine<T>, block: Function2<AbstractCoroutine<T>, Continuation2<T>, Any?>
    ) {
        // The ordinals follow CoroutineStart's declaration order: DEFAULT, LAZY, ATOMIC,
        // UNDISPATCHED.
        when (start.ordinal) {
            0 -> CoroutineUtils.startCoroutineCancellable(block, receiver, this)

            // lazy start: nothing to do until the coroutine is started explicitly
            1 -> {}

            // ATOMIC creates the continuation without the cancellable start step, intercepts it
            // and resumes it with Unit.
            2 -> CoroutineIntrinsics.intercepted(
                CoroutineIntrinsics.createCoroutineUnintercepted(receiver, this, block)
            ).resumeWith(Result.success(Unit))

            3 -> {
                val result = try {
                    val context = this.context
                    // UNDISPATCHED runs the body on the calling thread. The thread-context
                    // elements are installed for that call and restored in finally, even when the
                    // body throws.
                    val oldValue = ThreadContextUtils.updateThreadContext(context, null)
                    try {
                        if (block !is BaseContinuationImpl) {
                            CoroutineIntrinsics.wrapWithContinuationImpl(block, receiver, this)
                        } else {
                            block.invoke(receiver, this)
                        }
                    } finally {
                        ThreadContextUtils.restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    // A DispatchException is unwrapped so that the coroutine fails with its
                    // underlying cause.
                    val cause = if (e is DispatchException) e.cause else e
                    resumeWith(Result.failure(cause))
                    return
                }
                // A suspended body completes later through resumeWith; an immediate return value
                // completes the coroutine now.
                if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) {
                    resumeWith(Result.success(result as T))
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * An exceptional final state goes to onCancelled with its handled flag; any other state goes
     * to onCompleted.
     */
    final override fun onCompletionInternal(state: Any?) {
        if (state is CompletedExceptionally) {
            onCancelled(state.handled, state.cause)
            return
        }
        onCompleted(state)
    }

    open fun onCancelled(handled: Boolean, cause: Throwable) {}

    open fun onCompleted(value: Any?) {}

    final override fun handleOnCompletionException(exception: CompletionHandlerError) {
        handleCoroutineException(context, exception)
    }
}
