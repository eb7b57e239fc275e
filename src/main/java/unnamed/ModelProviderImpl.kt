package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Gives view models from [store], making missing ones with [factory] (keeps [defaultCreationExtras]). */
class ModelProviderImpl(
    @JvmField val store: ModelStore,
    @JvmField val factory: ModelFactory,
    @JvmField val defaultCreationExtras: ModelCreationExtras
) {
    fun <T : ViewModel> get(modelClass: Class<T>): T = ViewModelProvider(store, factory).get(modelClass)
}
