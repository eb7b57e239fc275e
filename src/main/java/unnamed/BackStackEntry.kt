package unnamed

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** A navigation back-stack entry as its SavedStateHandle is read (DispatchFunction4 kind 22). */
class BackStackEntry(val state: State) {
    /**
     * The entry's [lifecycleRegistry], the [owner] of its ViewModels and their [defaultFactory].
     * [isSavedStateReady] turns true once the entry's saved state has been restored.
     */
    class State(
        val owner: ViewModelStoreOwner,
        val lifecycleRegistry: LifecycleRegistry,
        val defaultFactory: Lazy<ViewModelProvider.Factory>,
    ) {
        var isSavedStateReady = false
    }
}
