package unnamed

import kotlinx.coroutines.channels.ProducerScope

/** A flow that sends its values into a producer's channel (TaskSuspendLambda kind 9). */
interface FlowChannelSource {
    suspend fun produceTo(scope: ProducerScope<Any?>)
}
