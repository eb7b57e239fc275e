/*
 * Sends a value downstream only when it differs by equals from the last one sent. While the shared
 * ref holds UNDEFINED, any value passes. The ref is updated before each emit.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DistinctFlowCollector : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        val prev = state.element
        if (prev !== Assertions.UNDEFINED) {
            if (prev == value)
                return
        }

        state.element = value
        downstream.emit(value)
    }

    val state: Ref.ObjectRef<Any?>
    val downstream: FlowCollector2

    constructor(flow: DistinctUntilChangedFlow, ref: Ref.ObjectRef<Any?>, downstream: FlowCollector2) {
        this.state = ref
        this.downstream = downstream
    }
}
