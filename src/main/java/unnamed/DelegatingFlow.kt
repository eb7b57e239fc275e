package unnamed

import androidx.datastore.core.DataStore

// Forwards everything to the delegate, wrapping the transform of each update.
internal class DelegatingFlow(val delegate: DataStore<Any?>) : DataStore<Any?> by delegate {
    /**
     * Only updateData is overridden; every other member goes to delegate.
     */
    override suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? =
        delegate.updateData { transform(it) }
}
