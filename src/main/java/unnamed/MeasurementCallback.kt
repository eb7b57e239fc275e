package unnamed

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a suspended measurement request: the manager's result resumes [continuation] with the
 * value, its error resumes it with the exception.
 */
class MeasurementCallback<R>(val continuation: Continuation<*>) : OutcomeReceiver<R, Exception> {
    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: R) {
        (continuation as Continuation<R>).resume(result)
    }

    override fun onError(error: Exception) {
        continuation.resumeWithException(error)
    }
}
