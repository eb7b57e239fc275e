package unnamed

/** Makes view models. */
typealias ModelFactory = androidx.lifecycle.ViewModelProvider.Factory
