package unnamed

/** Builds a component from the dependencies its container offers. */
interface ContainerFactory {
    fun create(container: DependencyContainer): Any
}
