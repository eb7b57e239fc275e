/*
 * A window of source from start to end. The methods a and b narrow the window by building new
 * slices over the same source, and the constructor rejects negative or reversed bounds.
 */
package unnamed

class SlicedSequence<T>(
    val source: Sequence<T>,
    val start: Int,
    val end: Int
) : Sequence<T>, xy0 {
    init {
        require(this.start >= 0) { "startIndex should be non-negative, but is " + this.start }
        require(this.end >= 0) { "endIndex should be non-negative, but is " + this.end }
        require(this.end >= this.start) {
            "endIndex should be not less than startIndex, but was " + this.end + " < " + this.start
        }
    }

    /**
     * With start 2 and end 6, a(1) gives (3, 6) and a(4) gives n11.a, while b(2) gives (2, 4) and
     * b(4) returns this. A negative i reaches the constructor checks.
     */
    override fun a(i: Int): Sequence<T> {
        val diff = this.end - this.start
        return if (i >= diff) n11.a else SlicedSequence<T>(
            source,
            this.start + i,
            this.end
        )
    }

    override fun b(i: Int): Sequence<T> {
        val diff = this.end - this.start
        return if (i >= diff) this else SlicedSequence<T>(
            source,
            this.start,
            i + this.start
        )
    }

    override fun iterator(): Iterator<T> {
        @Suppress("UNCHECKED_CAST")
        return SequenceIterator(this) as Iterator<T>
    }
}
