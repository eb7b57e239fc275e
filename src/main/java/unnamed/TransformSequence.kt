/*
 * Wraps a sequence with a function; mode 0 yields a FilterIterator over this, and any other mode
 * yields a MappedIterator, fresh on each iterator() call.
 */
package unnamed

class TransformSequence(
    @JvmField val sequence: Sequence<Any?>,
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val mode: Int
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> =
        when (mode) {
            0 -> FilterIterator(this)
            else -> MappedIterator(this)
        }
}
