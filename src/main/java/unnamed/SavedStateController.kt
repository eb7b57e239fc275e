/*
 * Restores and saves a saved-state registry's data through one nested bundle under a fixed key.
 * performRestore must run once, before the owner's lifecycle reaches STARTED. performSave then
 * merges what was restored with each registered provider's current state.
 */
package unnamed

import android.os.Bundle

class SavedStateController(
    val owner: RegistryState
) {
    val restorer: StateRecreator = StateRecreator(owner)

    fun performRestore(bundle: Bundle?) {
        val mediator = owner
        if (!mediator.isAttached) {
            mediator.performAttach()
        }
        val owner = mediator.owner
        val source = owner.lifecycle as EventRegistry
        val currentState = source.state
        // Restoring is allowed only before STARTED and only once; a second call or a late call
        // throws.
        if (!currentState.isAtLeast(LifecycleState.STARTED)) {
            check(!mediator.isRestored) { "SavedStateRegistry was already restored." }
            mediator.restoredState =
                if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                    SharedHelpers.getBundle(
                        bundle,
                        "androidx.lifecycle.BundlableSavedStateRegistry.key"
                    )
                } else {
                    null
                }
            mediator.isRestored = true
            return
        }
        error("performRestore cannot be called when owner is $currentState")
    }

    fun performSave(outBundle: Bundle) {
        val mediator = owner
        MapDefaults.empty()
        val bundle = BundleUtils.bundleOf(*arrayOf<Pair<String, Any?>>()).apply {
            // Restored entries go in first, so a provider registered under the same key overwrites
            // its entry. Entries whose providers never registered are carried forward unchanged.
            val restored = mediator.restoredState
            if (restored != null) {
                putAll(restored)
            }
            // Providers are read under the registry's lock, so a registration cannot change the
            // map during iteration.
            synchronized(mediator.lock) {
                for ((key, provider) in mediator.providers) {
                    BundleUtils.putSavedState(this, key, provider.saveState())
                }
            }
        }
        // When there is nothing to save, the out bundle gets no key at all.
        if (!bundle.isEmpty) {
            BundleUtils.putSavedState(
                outBundle,
                "androidx.lifecycle.BundlableSavedStateRegistry.key",
                bundle
            )
        }
    }

}
