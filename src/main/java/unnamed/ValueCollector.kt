package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A flow collector: receives each emitted value through `suspend fun emit(value: Any?)`. */
typealias ValueCollector = FlowCollector<Any?>
