package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Hands queued messages one at a time to [consumeMessage] in [scope] (TaskSuspendLambda kind 20
 * drains [messageQueue]); [remainingMessages] counts the messages not yet consumed.
 */
class MessageActor(val scope: CoroutineScope, val consumeMessage: SuspendLambda) {
    val messageQueue = Channel<Any?>(Channel.UNLIMITED)
    val remainingMessages = java.util.concurrent.atomic.AtomicInteger(0)
}
