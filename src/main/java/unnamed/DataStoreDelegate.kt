/*
 * Lazily builds one data store per delegate instance the first time the property is read from a
 * Context, using double-checked locking so concurrent first reads share a single instance built
 * from the application context.
 */
package unnamed

import android.content.Context

class DataStoreDelegate<T>(
    private val name: String,
    private val serializer: AdLoadListener<T>?,
    private val produceMigrations: (Context) -> List<*>,
    private val scope: CoroutineScopeHolder
) : PropertyDelegate<Context, DelegatingFlow<T>> {

    /**
     * Volatile so a thread reading outside the lock sees a fully published store.
     */
    @Volatile private var store: DelegatingFlow<T>? = null
    private val lock = Any()

    // Creates the store once, on first access, from the application context
    override fun getValue(thisRef: Context, property: oa2<*>): DelegatingFlow<T> {
        val instance = store
        if (instance != null) return instance

        synchronized(lock) {
            // Checked again under the lock because another thread may have created the store
            // between the unlocked read and entering synchronized.
            if (store == null) {
                val applicationContext = thisRef.applicationContext
                store = DiffCallback2.m(
                    serializer,
                    produceMigrations(applicationContext),
                    scope,
                    { applicationContext.preferencesDataStoreFile(name) }
                )
            }
            return store!!
        }
    }
}
