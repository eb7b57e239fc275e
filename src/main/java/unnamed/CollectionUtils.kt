package unnamed

/** Collection helpers the callers name CollectionUtils (the Kotlin stdlib's collection functions). */
object CollectionUtils {
    /** Adds every element of [elements] to [collection]; true when the collection changed. */
    @JvmStatic
    fun <T> addAll(collection: MutableCollection<in T>, elements: Iterable<T>): Boolean = collection.addAll(elements)

    /** The size of [items] when it is a Collection, otherwise [default] (as [CollectionHelpers]). */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = CollectionHelpers.sizeOrDefault(items, default)

    /** Thrown when an index counter passes Int.MAX_VALUE. */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
