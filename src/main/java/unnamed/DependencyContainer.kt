package unnamed

/** Where a [ContainerFactory] finds the dependencies of the component it builds. */
interface DependencyContainer
