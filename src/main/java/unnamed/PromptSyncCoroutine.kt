/*
 * Loads the stored history into a shared reference, then runs the holder's pending transforms
 * once, in order, against a DataStoreUpdater built on that reference, a lock and a success flag.
 * After setting the flag under the lock, it returns the history, its hash and the history store's
 * count.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun PromptSyncCoroutine(repository: ChannelContext, holder: ChannelHolder): ResultTuple {
    val transactionScope = BundleUtils.createLock()
    val hasSucceeded = Ref.BooleanRef()

    val preferences = Ref.ObjectRef<Any?>().apply {
        element = repository.loadState(true).history
    }
    val scope = DataStoreUpdater(transactionScope, hasSucceeded, preferences, repository)
    // Execute all registered transforms in order
    holder.transforms?.forEach { transform ->
        transform(scope)
    }
    // Clearing the list means a later call does not run the same transforms again.
    holder.transforms = null

    transactionScope.lock()
    try {
        hasSucceeded.element = true
    } finally {
        transactionScope.unlock(null)
    }

    return ResultTuple(
        commandHash = preferences.element?.hashCode() ?: 0,
        historySize = repository.historyStore().count().toInt(),
        history = preferences.element
    )
}
