package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Emits a last value and then aborts the flow on behalf of [owner]. */
object ThrowingEmitter {
    suspend fun emitAbort(collector: FlowCollector<Any?>, value: Any?, owner: Any?) {
        collector.emit(value)
        throw AbortFlowException(owner)
    }
}
