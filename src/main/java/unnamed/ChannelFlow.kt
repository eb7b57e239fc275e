package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.internal.FusibleFlow

/**
 * Flow backed by a channel. capacity and onBufferOverflow describe the buffer between upstream and
 * collector. fuse merges further buffer or context settings into this flow instead of stacking
 * channels.
 */
@OptIn(InternalCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
abstract class ChannelFlow(
    // upstream context
    @JvmField val context: CoroutineContext,
    // buffer capacity
    @JvmField val capacity: Int,
    // buffer overflow strategy
    @JvmField val onBufferOverflow: BufferOverflow
) : FusibleFlow<Any?> {
    abstract suspend fun collectTo(scope: ProducerScope<Any?>)

    open fun dropChannelOperators(): Flow<Any?>? = null

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Runs the upstream in its own scope and forwards its elements to the collector
        // (the optional-channel capacity -3 is produced through a default buffer)
        coroutineScope {
            collector.emitAll(channelFlow<Any?> { collectTo(this) }.buffer(if (capacity == -3) Channel.BUFFERED else capacity, onBufferOverflow).flowOn(context))
        }
    }

    /**
     * A non-SUSPEND strategy replaces this flow's buffer settings, while SUSPEND combines the
     * capacities.
     */
    final override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> {
        // note: previous upstream context (specified before) takes precedence
        val newContext = context + this@ChannelFlow.context
        val newCapacity: Int
        val newOverflow: BufferOverflow
        if (onBufferOverflow != BufferOverflow.SUSPEND) {
            // this additional buffer never suspends => overwrite preceding buffering configuration
            newCapacity = capacity
            newOverflow = onBufferOverflow
        } else {
            // combine capacities; -3 and -2 give way to the other side, otherwise they are summed
            newCapacity = when {
                // Example: capacities 64 and 16 give 80. Int.MAX_VALUE and 1 wrap to a negative
                // sum and become Int.MAX_VALUE.
                this@ChannelFlow.capacity == -3 -> capacity
                capacity == -3 -> this@ChannelFlow.capacity
                this@ChannelFlow.capacity == -2 -> capacity
                capacity == -2 -> this@ChannelFlow.capacity
                // an overflowing sum becomes unlimited
                else -> (this@ChannelFlow.capacity + capacity).let { if (it < 0) Int.MAX_VALUE else it }
            }
            // The added buffer suspends, so this flow's own overflow strategy is kept.
            newOverflow = this@ChannelFlow.onBufferOverflow
        }
        return when {
            // Returns this same instance when nothing changed, so no new flow is built.
            newContext == this@ChannelFlow.context && newCapacity == this@ChannelFlow.capacity && newOverflow == this@ChannelFlow.onBufferOverflow -> this
            else -> create(newContext, newCapacity, newOverflow)
        }
    }

    /**
     * Creates a new flow like this one with the given parameters.
     */
    abstract fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow

    override fun toString(): String {
        val props = ArrayList<String>(4)
        // This is an identity check, so only the EmptyCoroutineContext instance itself is left
        // out.
        if (context !== EmptyCoroutineContext) props.add("context=$context")
        if (capacity != -3) props.add("capacity=$capacity")
        if (onBufferOverflow != BufferOverflow.SUSPEND) props.add("onBufferOverflow=$onBufferOverflow")
        return "${javaClass.simpleName}[${props.joinToString(", ")}]"
    }
}
