package unnamed

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.UUID

/**
 * The navigation controller a NavHostFragment creates (DispatchFunction4 kind 24): [impl] holds
 * the back stack, the navigators and the state restored from a saved bundle; [saveState] writes
 * that state back under the same keys.
 */
class HostNavController(val context: Context) {
    val impl = Impl()
    var deepLinkHandled = false
    val navInflaterLazy: Lazy<NavGraphInflater> = lazy { NavGraphInflater(context) }

    /** The controller's state as a bundle; null when there is nothing to save. */
    fun saveState(): Bundle? {
        val state = Bundle()
        if (impl.backQueue.isNotEmpty()) {
            // Each live entry is saved as an entry state: a fresh id, its destination, no arguments
            // and an empty saved state.
            val backStack = ArrayList<Bundle>()
            for (entry in impl.backQueue) {
                backStack.add(Bundle().apply {
                    putString("nav-entry-state:id", UUID.randomUUID().toString())
                    putInt("nav-entry-state:destination-id", entry.destination.id)
                    putBundle("nav-entry-state:saved-state", Bundle())
                })
            }
            state.putParcelableArrayList("android-support-nav:controller:backStack", backStack)
        }
        if (impl.backStackMap.isNotEmpty()) {
            val destIds = IntArray(impl.backStackMap.size)
            val ids = ArrayList<String>()
            var i = 0
            for ((destId, id) in impl.backStackMap) {
                destIds[i++] = destId
                // A null id is stored as an empty string
                ids.add(id ?: "")
            }
            state.putIntArray("android-support-nav:controller:backStackDestIds", destIds)
            state.putStringArrayList("android-support-nav:controller:backStackIds", ids)
        }
        if (impl.backStackStates.isNotEmpty()) {
            val stateIds = ArrayList<String>()
            for ((id, states) in impl.backStackStates) {
                stateIds.add(id)
                state.putParcelableArrayList(
                    "android-support-nav:controller:backStackStates:$id",
                    ArrayList(states.map { it.toBundle() })
                )
            }
            state.putStringArrayList("android-support-nav:controller:backStackStates", stateIds)
        }
        if (deepLinkHandled) state.putBoolean("android-support-nav:controller:deepLinkHandled", true)
        return if (state.isEmpty) null else state
    }

    class Impl {
        /** The host whose lifecycle [lifecycleObserver] follows; null until a host is attached. */
        var lifecycleOwner: LifecycleOwner? = null
        var hostLifecycleState = Lifecycle.State.INITIALIZED
        val lifecycleObserver = LifecycleEventObserver { _, event -> hostLifecycleState = event.targetState }
        val navigatorProvider = NavigatorProvider()
        var viewModel: NavViewModelStores? = null
        val backQueue = ArrayDeque<NavBackStackEntry>()

        /** Saved back stacks by id, and the id saved for each destination id (null: none). */
        val backStackStates = LinkedHashMap<String, BackStackDeque>()
        val backStackMap = LinkedHashMap<Int, String?>()
        var navigatorStateToRestore: Bundle? = null
        var backStackToRestore: Array<Bundle>? = null
        var graph: NavGraphInflater.Graph? = null

        /**
         * Sets the graph. A back stack restored from saved state is rebuilt; otherwise an empty
         * back stack starts at the graph's start destination.
         */
        fun setGraph(graph: NavGraphInflater.Graph, startDestinationArgs: Bundle?) {
            this.graph = graph
            val restored = backStackToRestore
            backStackToRestore = null
            if (restored != null) {
                for (state in restored) {
                    backQueue.addLast(NavBackStackEntry(NavBackStackEntry.Destination(SavedEntryState(state).destinationId)))
                }
            } else if (backQueue.isEmpty()) {
                backQueue.addLast(NavBackStackEntry(NavBackStackEntry.Destination(graph.startDestination)))
            }
        }
    }

    /** A kind of destination the controller can navigate to, known by [name]. */
    abstract class Navigator(val name: String)

    class NavigatorProvider {
        val navigators = LinkedHashMap<String, Navigator>()

        /** A navigator replaces any earlier one of the same name. */
        fun addNavigator(navigator: Navigator) {
            navigators[navigator.name] = navigator
        }
    }
}
