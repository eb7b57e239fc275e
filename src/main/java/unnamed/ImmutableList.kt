package unnamed

/** A list that cannot be changed after it is built. */
class ImmutableList<E>(items: List<E>) : AbstractList<E>() {
    private val items: List<E> = items.toList()

    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]
}
