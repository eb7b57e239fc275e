package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred

/**
 * An update queued for a data store's actor: the transform to apply, [target] the acknowledgement
 * its sender awaits, the state the sender last saw and the sender's coroutine context.
 */
class DataStoreMessage(
    @JvmField val transform: suspend (Any?) -> Any?,
    @JvmField val target: CompletableDeferred<Any?>,
    @JvmField val lastState: DataState,
    @JvmField val callerContext: CoroutineContext,
)
