package unnamed

/** A view model class, as the initializers are keyed. */
typealias ModelClass = kotlin.reflect.KClass<*>
