/*
 * Wraps another iterator in one of three modes set by the constructor. Mode 0 skips the first
 * count elements, mode 1 pairs each element with a running index, and mode 2 yields at most count
 * elements. The count field is shared state whose meaning depends on the mode: the remaining skip,
 * the next index or the remaining quota.
 */
package unnamed

class MultiModeIterator : Iterator<Any?> {
    val broadcast: Iterator<Any?>
    var count: Int = 0
    val mode: Int

    override fun hasNext(): Boolean {
        when (this.mode) {
            0 -> {
                // The skip happens lazily on the first hasNext or next call; with count 3 over a,
                // b, c, d and e, three are discarded and d and e follow.
                while (this.count > 0 && broadcast.hasNext()) {
                    broadcast.next()
                    this.count--
                }
                return broadcast.hasNext()
            }
            1 -> return broadcast.hasNext()
            else -> return this.count > 0 && broadcast.hasNext()
        }
    }

    override fun next(): Any? {
        when (this.mode) {
            0 -> {
                while (this.count > 0 && broadcast.hasNext()) {
                    broadcast.next()
                    this.count--
                }
                return broadcast.next()
            }
            1 -> {
                // Post-increment hands out 0, 1, 2 and so on; once the count wraps past
                // Int.MAX_VALUE it turns negative and the overflow helper is called.
                val count: Int = this.count++
                if (count < 0) {
                    CollectionUtils.throwIndexOverflow()
                }
                return IndexedValue<Any?>(count, broadcast.next())
            }
            else -> {
                // Mode 2 throws once the quota is spent, even if the wrapped iterator has more
                // elements.
                if (this.count == 0) {
                    throw NoSuchElementException()
                } else {
                    this.count--
                    return broadcast.next()
                }
            }
        }
    }

    constructor(sequence: LimitedSequence) {
        this.mode = 0
        this.broadcast = sequence.counter.iterator()
        this.count = sequence.length
    }

    private constructor(mode: Int, iterator: Iterator<Any?>, count: Int) {
        this.mode = mode
        this.broadcast = iterator
        this.count = count
    }

    /**
     * Selects mode 2 with the sequence length as the quota.
     */
    constructor(sequence: LimitedSequence, b: Byte) : this(2, sequence.counter.iterator(), sequence.length)

    constructor(iterator: Iterator<Any?>) : this(1, iterator, 0)
}
