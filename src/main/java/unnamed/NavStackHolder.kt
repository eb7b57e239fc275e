package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A navigator's state: the back stack and the set of entries in transition, both as state flows.
 * Changes to the back stack are made under lock.
 */
class NavStackHolder {
    val lock = Any()
    val backStack = MutableStateFlow<List<NavBackStackEntry>>(emptyList())
    val stack = MutableStateFlow<Set<NavBackStackEntry>>(emptySet())
}
