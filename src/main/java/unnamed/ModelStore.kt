package unnamed

/** Keeps view models by key. */
typealias ModelStore = androidx.lifecycle.ViewModelStore
