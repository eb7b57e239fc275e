package unnamed

/** Something that gives a value for an index (LambdaDispatcher2 kind 17). */
interface IndexedLookup {
    fun valueAt(index: Int): Any?
}
