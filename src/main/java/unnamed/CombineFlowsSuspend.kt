/*
 * Combines several flows. Each flow is collected in its own launched task, which sends indexed
 * values to one channel. The loop keeps the latest value per index. transform gets the whole array
 * after each batch, but only once every flow has produced a value. It returns at once when there
 * are no flows, and ends when a receive fails.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

suspend fun <R> CoroutineScope.combineFlowsSuspend(
    flows: Array<Flow2>,
    transform: CombineTransform,
    collector: FlowCollector2
) {
    val size = flows.size
    if (size == 0) return
    val nulls = arrayOfNulls<Any>(size)
    ArrayUtilsBase.fill(nulls, Assertions.UNDEFINED, 0, size)
    val channel = ViewModelScopes.newChannel(size, 6, null)
    val nonClosed = AtomicInteger(size)
    repeat(size) { index ->
        BuildersKt.launch(this, null, CombineFlowCollectTask(flows, index, nonClosed, channel, null), 3)
    }
    // Each flow may contribute at most one value per epoch before transform runs
    val lastReceivedEpoch = ByteArray(size)
    var remainingAbsentValues = size
    var currentEpoch: Byte = 0
    while (true) {
        ++currentEpoch
        val received = channel.receiveCatching().holder
        var element = (if (received is FailedResult) null else received) as IndexedValue<Any?>? ?: return
        while (true) {
            val index = element.index
            val previous = nulls[index]
            nulls[index] = element.value
            // remainingAbsentValues counts the indices still holding UNDEFINED; it reaches 0 once
            // every flow has produced a value.
            if (previous === Assertions.UNDEFINED) --remainingAbsentValues
            // A second value from the same flow ends the batch. For flows a and b, receiving a=1,
            // b=2, a=3 stores [3,2], and transform sees [3,2] but never a=1.
            if (lastReceivedEpoch[index] == currentEpoch) break
            lastReceivedEpoch[index] = currentEpoch

            // Empty poll is used to allow batching, it may return `null`
            val polled = channel.tryReceive().holder
            element = (if (polled is FailedResult) null else polled) as IndexedValue<Any?>? ?: break
        }
        if (remainingAbsentValues == 0) {
            transform.invoke(collector, nulls)
        }
    }
}
