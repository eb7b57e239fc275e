package unnamed

import androidx.lifecycle.ViewModel
import org.koin.core.scope.Scope

/** Keeps an activity's Koin [scope] across configuration changes; the scope closes with the ViewModel. */
class RetainedScopeViewModel : ViewModel() {
    var scope: Scope? = null

    override fun onCleared() {
        super.onCleared()
        scope?.let {
            it.logger.debug("Closing scope $it")
            it.close()
        }
        scope = null
    }
}
