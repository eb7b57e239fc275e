/*
 * Wraps a sequence with a predicate and a flag, and iterates through FilterIterator.
 */
package unnamed

class FilteringSequence(
    val sequence: Sequence<Any?>,
    val flag: Boolean,
    val predicate: (Any?) -> Boolean
) : Sequence<Any?> {

    override fun iterator(): Iterator<Any?> = FilterIterator(this)
}
