package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A navigator's state: the back stack and the set of entries in transition, both as state flows.
 * Changes to the back stack are made under lock.
 */
class NavStackHolder {
    val lock = Any()
    val backStack = MutableStateFlow<List<NavBackStackEntry>>(emptyList())
    val stack = MutableStateFlow<Set<NavBackStackEntry>>(emptySet())

    /** The entries in transition as the fragment navigator reads them: entries.flow is [stack]. */
    val entries: Entries
        get() = Entries(stack)

    class Entries(val flow: StateFlow<Set<NavBackStackEntry>>)

    /** The entry's transition is over: it leaves the set of entries in transition. */
    fun markComplete(entry: NavBackStackEntry) {
        stack.value = stack.value - entry
    }
}
