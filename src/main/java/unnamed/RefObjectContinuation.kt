/*
 * Holds the locals and resume state for BindingAdapter.awaitResult.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

// Continuation state of BindingAdapter.awaitResult
class RefObjectContinuation : SuspendLambda {
    constructor(completion: Continuation<Any?>) : super(0, completion)

    @JvmField
    var outputRef: Ref.ObjectRef<*>? = null
    @JvmField
    var state: MappingCollector2? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // Sets the sign bit of label and leaves its lower bits unchanged before reentering
        // awaitResult with null arguments and this object.
        label = label or Int.MIN_VALUE
        return BindingAdapter.awaitResult(
            null,
            null,
            this
        )
    }
}
