/*
 * A continuation with an empty context that, when resumed, clears delegate and keeps the outcome
 * in result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ResultContinuation : ContinuationScope(), Continuation<Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    @JvmField
    var result: Any? = null
    @JvmField
    var delegate = null as Continuation<Any?>?
    @JvmField
    var unitResult = null as Unit?
    @JvmField
    var scope = null as ScopeFunction?
    override fun resumeWith(result: Result<Any?>) {
        this.delegate = null
        // Stores the Result wrapper itself, so a reader must unwrap it to get the value or the
        // failure.
        this.result = result
    }
}
