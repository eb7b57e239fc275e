/*
 * Keeps AutoCloseables under string keys in a shared store and closes them when cleared.
 * addCloseable closes the new value at once if the store is already closed; otherwise it closes
 * whatever value it replaced. clear marks the store closed, then closes the keyed and unkeyed
 * entries under the store's lock.
 */
package unnamed

abstract class CloseableHolder {
    val store = CloseableStore()

    fun addCloseable(key: String, closeable: AutoCloseable) {
        val store = this.store
        if (store == null) return

        if (store.closed) {
            CloseableStore.closeQuietly(closeable)
            return
        }

        val oldCloseable = synchronized(store.lock) {
            store.map.put(key, closeable)
        }
        CloseableStore.closeQuietly(oldCloseable)
    }

    fun clear() {
        val store = this.store
        if (store != null && !store.closed) {
            store.closed = true
            synchronized(store.lock) {
                store.map.values.forEach { CloseableStore.closeQuietly(it) }
                store.unkeyed.forEach { CloseableStore.closeQuietly(it) }
                store.unkeyed.clear()
            }
        }
        // onCleared runs on every call, even when the store was already closed.
        onCleared()
    }

    open fun onCleared() {}

    fun getCloseable(key: String): AutoCloseable? {
        val store = this.store
        if (store == null) return null

        synchronized(store.lock) { return store.map[key] }
    }

}
