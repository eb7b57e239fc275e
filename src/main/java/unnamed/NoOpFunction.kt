package unnamed

/** A one-argument callback that does nothing, e.g. an extras setter that adds no extras. [id] tells the call sites apart. */
class NoOpFunction(val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
