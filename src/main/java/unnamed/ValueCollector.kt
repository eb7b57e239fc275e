package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines' FlowCollector under the name the collectors implement. */
typealias ValueCollector = FlowCollector<Any?>
