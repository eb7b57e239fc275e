package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes a view model with the initializer registered for its class; other classes throw. */
class InitializerFactory(vararg initializers: ModelInitializer) : ViewModelProvider.Factory {
    private val initializers = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        for (entry in initializers) {
            if (entry.clazz.java == modelClass) {
                @Suppress("UNCHECKED_CAST")
                return entry.initializer(ModelCreationExtras()) as T
            }
        }
        throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
