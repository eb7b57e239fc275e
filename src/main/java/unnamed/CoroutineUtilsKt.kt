package unnamed

import androidx.datastore.core.DataStore

/**
 * Runs the update, then every finalizer collected by it, and rethrows the first failure with the others suppressed
 */
suspend fun runAllCatching(list: List<suspend () -> Unit>, updater: DataStore<Any?>): Unit {
    // Finalizers are gathered during the update and run only after updateData has returned.
    val list_fin = mutableListOf<suspend () -> Unit>()

    // Collect finalizers
    updater.updateData { data -> data.also { list_fin += list } }

    // Run all finalizers. Take care of exceptions
    var exp: Throwable? = null
    // Every finalizer runs even when an earlier one throws.
    list_fin.forEach {
        try {
            it()
        } catch (exception: Throwable) {
            // The first failure is kept and later ones are attached to it as suppressed.
            exp = exp?.also { it.addSuppressed(exception) }
                ?: exception
        }
    }

    // Throw the exception, if any
    exp?.also { throw it }
}
