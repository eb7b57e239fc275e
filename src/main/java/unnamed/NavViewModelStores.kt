package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/** The ViewModelStores of a navigation host's back-stack entries, by entry id; cleared with the host. */
class NavViewModelStores : ViewModel() {
    val viewModelStores = HashMap<String, ViewModelStore>()

    override fun onCleared() {
        for (store in viewModelStores.values) store.clear()
        viewModelStores.clear()
    }

    companion object {
        /** The one instance kept in [store]. */
        @JvmStatic
        fun viewModelFor(store: ViewModelStore): NavViewModelStores =
            ViewModelProvider(store, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = NavViewModelStores() as T
            }).get(NavViewModelStores::class.java)
    }
}
