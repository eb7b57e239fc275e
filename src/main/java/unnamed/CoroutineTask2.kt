package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Work run in a window's lifecycle scope. Kind 4 (recognizeSelectedArea, on the recognition
 * window's lifecycle, [owner]): once the capture session is back to Idle (an error, or the session
 * ended), the recognition window closes.
 */
class CoroutineTask2(private val owner: Any?, private val completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> {
                AppStateManager.stateFlow.first { it == CaptureStateIdle }
                AppStateManager.getOverlay().detach()
            }
        }
    }
}
