/*
 * Lazily applies the source's function to each element of its sequence during iteration.
 */
package unnamed

class MappedIterator(val source: TransformSequence) : Iterator<Any?> {
    val sourceIterator = source.sequence.iterator()

    override fun hasNext(): Boolean = sourceIterator.hasNext()
    override fun next(): Any? = source.function(sourceIterator.next())
}
