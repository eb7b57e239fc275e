package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The back stack of a [ContextHostBase]: entries pushed in order, popped from the top. Its
 * registry carries the host's lifecycle to the observers added to it; onEmpty runs when a pop
 * leaves nothing.
 */
class NavigationController(val host: ContextHostBase, val onEmpty: () -> Any?) : LifecycleOwner {
    val registry = LifecycleRegistry(this)
    val backStack = ArrayDeque<NavBackStackEntry>()

    override fun getLifecycle(): Lifecycle = registry

    fun currentEntry(): NavBackStackEntry? = backStack.lastOrNull()

    fun navigate(entry: NavBackStackEntry) {
        backStack.addLast(entry)
    }

    /**
     * Finds the topmost entry whose destination is destinationId; true when there is one. The
     * entries above it (and it too when inclusive) are popped by [pop]; saveState keeps nothing
     * here.
     */
    fun popBackStack(destinationId: Int, inclusive: Boolean, saveState: Boolean): Boolean {
        val index = backStack.indexOfLast { it.destination.id == destinationId }
        if (index == -1) return false
        popTo = if (inclusive) index else index + 1
        return true
    }

    private var popTo = -1

    /** Drops the entries that the last successful popBackStack marked. */
    fun pop() {
        if (popTo < 0) return
        while (backStack.size > popTo) backStack.removeLast()
        popTo = -1
        if (backStack.isEmpty()) onEmpty()
    }

    /** Pushes an entry for [destination] (MultiCaseLambda case 2); args, the entry and the extras are not kept. */
    fun navigate(destination: NavBackStackEntry.Destination, args: android.os.Bundle?, entry: BackStackEntry, extras: List<Any?>) =
        navigate(NavBackStackEntry(destination))

    /** Pops [entry] and every entry above it (FlagSettingCallback); saveState keeps nothing here. */
    fun popEntry(entry: NavBackStackEntry, saveState: Boolean, callback: PopCallback?) {
        val index = backStack.indexOf(entry)
        if (index < 0) return
        while (backStack.size > index) backStack.removeLast()
        if (backStack.isEmpty()) onEmpty()
    }
}
