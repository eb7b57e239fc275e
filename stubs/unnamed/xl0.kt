// Stand-in for DataStore 1.1's DataStoreImpl (datastore-core 1.0.0 on the classpath keeps its store
// internal), under the obfuscated name the project's data-store code uses: c = its scope, h = its
// in-memory state cache (b = the state flow, s() = the current state), l = its update actor. Nothing
// is read from storage here: a read gives the cached state, uninitialized until one is set. Only the
// members called.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class xl0(@JvmField val c: CoroutineScope, @JvmField val l: MessageActor) {
    @JvmField val h = DataStateCache()

    suspend fun readState(requireLock: Boolean): DataState = h.s()

    suspend fun incrementCollector() {}

    suspend fun decrementCollector() {}
}

class DataStateCache {
    @JvmField val b = MutableStateFlow<DataState>(UninitializedState.INSTANCE)

    fun s(): DataState = b.value
}
