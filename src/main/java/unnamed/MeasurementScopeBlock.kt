package unnamed

import android.adservices.measurement.SourceRegistrationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The block MeasurementWrapper.registerAppSource runs in its coroutine scope (kind 7): each of the
 * request's source addresses is registered in a child of the scope, with the request's input
 * event, so the scope ends when all are registered.
 */
class MeasurementScopeBlock(
    val wrapper: MeasurementWrapper,
    val request: SourceRegistrationRequest,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (uri in request.registrationUris) {
            scope.launch { wrapper.registerSource(uri, request.inputEvent) }
        }
    }
}
