package unnamed

import org.koin.core.scope.Scope

/** An Android component that owns a Koin [scope] (a fragment's scope links to its activity's). */
interface AndroidScopeOwner {
    val scope: Scope
}
