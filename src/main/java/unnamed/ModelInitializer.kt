package unnamed

/** Makes a view model of [clazz] from the creation extras. */
class ModelInitializer(@JvmField val clazz: ModelClass, @JvmField val initializer: (Any) -> Any?)
