/*
 * Continuation for a suspending captureBitmap call: resuming stores the result, sets the top bit
 * of label and calls captureBitmap again with this object.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class ScanContinuation(val broadcast: ScreenCapture, completion: Continuation<*>) :
    SuspendLambda(0, completion) {
    var ref: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(state: Any?): Any? {
        result = state
        this.label = this.label or Int.MIN_VALUE
        return broadcast.captureBitmap(this)
    }
}
