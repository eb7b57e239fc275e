/*
 * Lazily walks a sequence and yields only the items that pass a test. Built from a
 * FilteringSequence, it keeps items whose predicate result equals that sequence's flag; built from
 * a TransformSequence, it uses that sequence's function returning true. hasNext and next share one
 * lookahead slot, so repeated hasNext calls fetch at most one item. next then clears the slot, and
 * the following call looks ahead again.
 */
package unnamed

internal class FilterIterator : Iterator<Any?> {

    private var nextItem: Any? = null
    /**
     * Skips items until the predicate result equals the flag; for example, with the flag false it
     * keeps the items the predicate rejects. Running out of items sets state 0.
     */
    fun advanceWithFlag() {
        val seq = source as FilteringSequence
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (seq.predicate(item) == seq.flag) {
                nextItem = item
                state = 1
                return
            }
        }
        state = 0
    }

    constructor(e: TransformSequence) {
        kind = 1
        source = e
        iterator = e.sequence.iterator()
        state = -1
    }

    constructor(e: FilteringSequence) {
        kind = 0
        source = e
        iterator = e.sequence.iterator()
        state = -1
    }

    fun advance() {
        if (iterator.hasNext()) {
            val item = iterator.next()
            if ((source as TransformSequence).function(item) == true) {
                state = 1
                nextItem = item
                return
            }
        }
        state = 0
    }

    override fun hasNext(): Boolean {
        when (kind) {
            0 -> {
                if (state == -1) {
                    advanceWithFlag()
                }
                return state == 1
            }
            else -> {
                if (state == -1) {
                    advance()
                }
                return state == 1
            }
        }
    }

    override fun next(): Any? {
        when (kind) {
            0 -> {
                if (state == -1) advanceWithFlag()
                // State 0 means the source is exhausted, so next throws rather than returning
                // null, since null is itself a valid item.
                if (state == 0) throw NoSuchElementException()
                val result = nextItem
                nextItem = null
                state = -1
                return result
            }
            else -> {
                if (state == -1) {
                    advance()
                }
                if (state == 0) throw NoSuchElementException()
                val result = nextItem
                nextItem = null
                state = -1
                return result
            }
        }
    }

    private val iterator: Iterator<Any?>
    private val source: Sequence<*>

    /** -1 for unknown, 0 for done, 1 for continue */
    private var state: Int
    private val kind: Int
}
