package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines' FlowCollector under the name the collectors implement. */
/** A flow collector: receives each emitted value through `suspend fun emit(value: Any?)`. */
typealias ValueCollector = FlowCollector<Any?>
