/*
 * Keeps Koin scope qualifiers in a concurrent set and live scopes by id in a concurrent map. A
 * root scope is registered under "_root_" at construction.
 */
package unnamed

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin as ChannelHolder
import org.koin.core.qualifier.Qualifier as ScopeQualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope as KoinScope

class KoinScopeRegistry(@JvmField val koin: ChannelHolder) {

    @JvmField
    val scopeDefinitions: MutableSet<ScopeQualifier> =
        Collections.newSetFromMap(ConcurrentHashMap<ScopeQualifier, Boolean>())

    @JvmField
    val scopesById = ConcurrentHashMap<String, KoinScope>()

    /**
     * Property initializers run in declaration order, so both collections and rootScope exist
     * before init registers the root.
     */
    @JvmField
    val rootScope = KoinScope(rootQualifier, "_root_", true, koin)

    init {
        scopeDefinitions.add(rootQualifier)
        scopesById["_root_"] = rootScope
    }

    companion object {
        @JvmField
        val rootQualifier: ScopeQualifier = StringQualifier("_root_")
    }
}
