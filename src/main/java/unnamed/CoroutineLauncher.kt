package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** launch(scope, context, block, mask) as the screens and view models call it; see CoroutineBuilders. */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any?, mask: Int): Job =
        CoroutineBuilders.launch(scope, context, block, mask)
}
