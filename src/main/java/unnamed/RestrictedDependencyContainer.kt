package unnamed

/** A container that hands out only the declared dependencies, looked up by type. */
interface RestrictedDependencyContainer : DependencyContainer {
    fun get(type: Class<*>): Any?
}
