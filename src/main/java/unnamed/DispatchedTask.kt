/*
 * Runs one dispatched coroutine resumption as a scheduler task. run takes the state from the
 * subclass, decides the outcome and resumes the delegate's inner continuation under that
 * continuation's thread context. Subclasses supply getDelegate and takeState, and may override how
 * a state maps to an exception or a value. In modes 1 and 2, a job that is no longer active turns
 * a successful state into a cancellation failure. A Throwable escaping run goes to the context's
 * exception handler, wrapped in CoroutinesInternalError unless it is a RecoveredException.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException

abstract class DispatchedTask(
    @JvmField var resumeMode: Int
) : SchedulerTask(0L, false) {
    abstract fun getDelegate(): Continuation<Any?>

    abstract fun takeState(): Any?

    open fun getExceptionalResult(o: Any?): Throwable? {
        return (o as? CompletedExceptionally)?.cause
    }

    open fun getSuccessfulResult(o: Any?): Any? {
        return o
    }

    open fun onCancellation(exception: CancellationException?) {}

    override fun run() {
        try {
            @Suppress("UNCHECKED_CAST")
            val dispatched = getDelegate() as DispatchedContinuation<Any?>
            val countOrElement = dispatched.g
            val continuation = dispatched.e
            val context = continuation.context
            // The thread context is installed before resuming and restored in the finally block,
            // even when resumeWith throws.
            val oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement)
            var undispatched: ContextSavingCoroutine? = null
            if (oldValue !== ThreadContextUtils.NO_THREAD_ELEMENTS) {
                undispatched = CoroutineContextUtils.updateUndispatchedCompletion(continuation, context, oldValue)
            }
            var job: Job? = null
            try {
                val currentContext = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // The job is looked up only when the state holds no exception and resumeMode is 1
                // or 2; other modes resume without checking cancellation.
                if (exception == null && (resumeMode == 1 || resumeMode == 2)) {
                    job = currentContext[JobKey.KEY] as Job?
                }
                if (job != null && !job.isActive) {
                    val cancellationException = job.getCancellationException()
                    onCancellation(cancellationException)
                    continuation.resumeWith(Result.failure(cancellationException))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resumeWith(Result.success(getSuccessfulResult(state)))
                }
            } finally {
                // When an undispatched completion exists, the context is restored only if
                // clearSavedContext returns true.
                if (undispatched == null || undispatched.clearSavedContext()) {
                    ThreadContextUtils.restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: RecoveredException) {
            handleCoroutineException(getDelegate().context, e.error)
        } catch (e: Throwable) {
            handleFatalException(e)
        }
    }

    fun handleFatalException(e: Throwable) {
        val error = CoroutinesInternalError(
            "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            e
        )
        handleCoroutineException(getDelegate().context, error)
    }
}
