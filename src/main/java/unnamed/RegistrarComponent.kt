package unnamed

/**
 * A component a registrar offers: its name, the interfaces it provides, its dependencies, how and
 * when it is instantiated, the factory that builds it and the events it publishes.
 */
class RegistrarComponent<T>(
    val name: String?,
    val providedInterfaces: Set<Class<*>>,
    val dependencies: Set<Any>,
    val instantiation: Int,
    val componentType: Int,
    val factory: Any,
    val publishedEvents: Set<Class<*>>
)
