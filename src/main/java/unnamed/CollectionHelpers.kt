package unnamed

/** Collection sizing helpers. */
object CollectionHelpers {
    /** The size of [items] when it is a Collection, otherwise [default]. */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
