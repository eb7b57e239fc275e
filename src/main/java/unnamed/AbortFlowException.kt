package unnamed

import kotlinx.coroutines.CancellationException

/**
 * Thrown by a collector to end a flow early once it needs no more values; [owner] is the
 * collector that threw it, so the operator that started collection can tell its own abort apart.
 */
class AbortFlowException(@JvmField val owner: Any?) : CancellationException("Flow was aborted, no more elements needed")
