package unnamed

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry

/**
 * Saves a navigation host's state, chosen by [kind]: 2 the controller's state (empty when it has
 * none), 3 the NavHostFragment's graph id (empty when no graph is set).
 */
class SavedStateProviderFunction(val target: Any?, val kind: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = when (kind) {
        2 -> (target as HostNavController).saveState() ?: Bundle()
        else -> {
            val graphId = (target as NavHostFragment).c
            Bundle().apply { if (graphId != 0) putInt("android-support-nav:fragment:graphId", graphId) }
        }
    }
}
