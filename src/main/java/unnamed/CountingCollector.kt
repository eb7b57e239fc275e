package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CountingCollector(
   val count: Ref.IntRef,
   val collector: FlowCollector<Any?>,
   val owner: Any?
) : FlowCollector<Any?> {
   override suspend fun emit(value: Any?) {
      // With count starting at 0, the first value already aborts. Values are forwarded only while
      // the incremented count stays below 1.
      count.element = ++count.element
      // Once a value has been counted, the flow is aborted instead of forwarded
      if (count.element >= 1) {
         ThrowingEmitter.emitAbort(collector, value, owner)
      } else {
         collector.emit(value)
      }
   }
}
