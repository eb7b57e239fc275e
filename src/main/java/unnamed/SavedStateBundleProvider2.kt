/*
 * Holds saved-state bundles for view model handles. performRestore merges any state already held
 * with the registry's entry under the handles-provider key, and does this once. saveState writes
 * that merged state plus each handle's non-empty bundle and then resets the restored flag.
 */
package unnamed

import android.os.Bundle

class SavedStateBundleProvider2(
    @JvmField val savedStateRegistry: StateRegistry,
    viewModelStoreOwner: ModelStoreOwner
) : StateProvider {

    @JvmField
    val providers: LazyHolder =
        LazyFactory.create(ClasspathScanner(viewModelStoreOwner, 1))

    @JvmField
    var restored: Boolean = false

    @JvmField
    var restoredState: Bundle? = null

    fun performRestore() {
        // The restored flag makes the registry entry be consumed once, until saveState clears the
        // flag.
        if (!restored) {
            val restoredBundle =
                savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider")

            BundleDefaults.emptyState()
            val merged = BundleUtils.bundleOf(*emptyArray<Pair<String, Any?>>())
            restoredState?.let {
                merged.putAll(it)
            }

            // The registry bundle is added second, so its keys override earlier held keys of the
            // same name.
            restoredBundle?.let {
                merged.putAll(it)
            }

            restoredState = merged
            restored = true

            val providers = providers.value as SavedStateHandlesHolder
        }
    }

    override fun saveState(): Bundle {
        BundleDefaults.emptyState()
        val result = BundleUtils.bundleOf(*emptyArray<Pair<String, Any?>>())

        restoredState?.let { state ->
            result.putAll(state)
        }

        for (entry in (providers.value as SavedStateHandlesHolder).handles.entries) {
            val key = entry.key as String
            val saveState = ((entry.value as StateHandle).holder.saver as SavedStateHandleHolder).saveState()

            // Empty handle bundles are skipped, and a handle's bundle replaces any entry with the
            // same key copied from restoredState.
            if (!saveState.isEmpty) {
                BundleUtils.putBundle(result, key, saveState)
            }
        }

        // Clearing the flag lets the next performRestore consume the registry entry again.
        restored = false
        return result
    }
}
