package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Unbound function reference to FlowCollector.emit
internal val emitReference = FlowCollector<Any>::emit
