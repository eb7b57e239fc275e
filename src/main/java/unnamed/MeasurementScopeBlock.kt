package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block MeasurementWrapper.registerAppSource runs in its coroutine scope (kind 7). Only the
 * wrapper reaches it, not the request, so there is no source to register and it ends at once.
 */
class MeasurementScopeBlock(
    val wrapper: MeasurementWrapper,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
