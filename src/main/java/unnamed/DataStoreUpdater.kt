/*
 * Applies a caller's transformation to data held in a shared reference while holding a lock. It is
 * allowed only before initialization is marked complete.
 */
package unnamed

import kotlin.jvm.internal.Ref

 class DataStoreUpdater(
    val store: CoroutineLock,
    val initialized: Ref.BooleanRef,
    val dataRef: Ref.ObjectRef<Any?>,
    val transform: ChannelContext,
) : TermAggregation {
    override suspend fun updateData(block: ProductDetailsFetcher): Any? {
        (store as CoroutineLockImpl).acquire()
        // The finally block releases the lock even if the initialization check, the block or the
        // persist call throws.
        try {
            if (initialized.element) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val data = dataRef.element
            val newData = block(data)
            // An equal result skips the write and leaves the reference untouched.
            if (newData != dataRef.element) {
                // Write state & return the new value.
                transform.persist(newData, false)
                dataRef.element = newData
            }
            return dataRef.element
        } finally {
            (store as CoroutineLockImpl).release(null)
        }
    }
}
