package unnamed

/** Builds a component from the container that holds its dependencies. */
interface ComponentFactory2 {
    fun create(q: ComponentContainer2): Any
}
