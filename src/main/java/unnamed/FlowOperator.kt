package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A channel-flow operator collected straight into a collector (TaskSuspendLambda kind 6). */
interface FlowOperator {
    suspend fun flowCollect(collector: FlowCollector<Any?>)
}
