package unnamed

/**
 * Applies source.function lazily on each next(), without buffering.
 */
class MappedIterator<R>(val source: TransformSequence<R>) : Iterator<R> {
    val sourceIterator = source.sequence.iterator()

    override fun hasNext(): Boolean = sourceIterator.hasNext()
    override fun next(): R = source.function(sourceIterator.next())
}
