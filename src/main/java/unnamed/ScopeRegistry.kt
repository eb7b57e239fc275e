package unnamed

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class KoinScopeRegistry(@JvmField val koin: ChannelHolder) {

    /**
     * Backed by a ConcurrentHashMap, so threads can add definitions concurrently.
     */
    @JvmField
    val scopeDefinitions: MutableSet<ScopeQualifier> =
        Collections.newSetFromMap(ConcurrentHashMap<ScopeQualifier, Boolean>())

    @JvmField
    val scopesById = ConcurrentHashMap<String, KoinScope>()

    @JvmField
    val rootScope = KoinScope(rootQualifier, "_root_", null, koin, 8)

    /**
     * Root scope is registered at construction under "_root_".
     */
    init {
        scopeDefinitions.add(rootQualifier)
        scopesById["_root_"] = rootScope
    }

    companion object {
        @JvmField
        val rootQualifier = ScopeQualifier()
    }
}
