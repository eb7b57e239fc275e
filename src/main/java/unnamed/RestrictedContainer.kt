package unnamed

/** A container that hands out only the dependencies a component declared, looked up by key. */
interface RestrictedContainer : ComponentContainer2 {
    fun get(key: QualifiedKey): Any?
}
