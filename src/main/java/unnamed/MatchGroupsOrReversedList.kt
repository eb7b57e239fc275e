package unnamed

import kotlin.ranges.IntRange

/**
 * Either the group values of a match or a reversed view of a list.
 */
class MatchGroupsOrReversedList private constructor(
    /**
     * Defines the kind of this instance
     */
    private val kind: Int,
    /**
     * Source for this list
     */
    private val source: Any,
) : kotlin.collections.AbstractList<Any?>() {
    /**
     * Narrows this down to a list of only the capture groups.
     */
    constructor(matchResult: MatchResultHolder) : this(0, matchResult)
    /**
     * Narrows this down to a view of the list given as param but in the reversed order
     */
    constructor(delegate: List<Any?>) : this(1, delegate)

    /**
     * Plus one because group 0, the whole match, is counted along with the capture groups.
     */
    override val size: Int
        get() = when (kind) {
            /**
             * groups
             */
            0 -> (source as MatchResultHolder).matcher.groupCount() + 1

            /**
             * reversed
             */
            else -> (source as List<Any?>).size
        }

    /**
     * Groups only contain strings.
     */
    override fun contains(element: Any?): Boolean =
        when (kind) {
            /**
             * groups
             */
            0 -> if (element !is String) false else super.contains(element)

            /**
             * reversed
             */
            else -> super.contains(element)
        }

    /**
     * Groups only contain strings.
     */
    override fun indexOf(element: Any?): Int =
        when (kind) {
            /**
             * groups
             */
            0 -> if (element !is String) -1 else super.indexOf(element)

            /**
             * reversed
             */
            else -> super.indexOf(element)
        }

    /**
     * Groups only contain strings.
     */
    override fun lastIndexOf(element: Any?): Int =
        when (kind) {
            /**
             * groups
             */
            0 -> if (element !is String) -1 else super.lastIndexOf(element)

            /**
             * reversed
             */
            else -> super.lastIndexOf(element)
        }

    /**
     * A group that did not take part in the match comes back as "" rather than null, so every
     * element is a String.
     */
    override fun get(index: Int): Any? =
        when (kind) {
            /**
             * groups
             */
            0 -> (source as MatchResultHolder).matcher.group(index) ?: ""

            /**
             * reversed
             */
            else -> {
                (source as List<Any?>).let {
                    // Valid indices are 0 through lastIndex. For example, a list of size 3 rejects
                    // index 3 with the range "0..2" in the message.
                    if (index < 0 || index > lastIndex) throw IndexOutOfBoundsException("Element index $index must be in range [${IntRange(0, lastIndex)}].")
                    // The index is mirrored: with size 5, index 0 reads element 4 and index 1
                    // reads element 3.
                    it[lastIndex - index]
                }
            }
        }

    /**
     * In the reversed kind the iterator is built over this list, starting at index 0.
     */
    override fun iterator(): Iterator<Any?> =
        when (kind) {
            /**
             * reversed
             */
            1 -> ReversedListIterator(this, 0)

            else -> super.iterator()
        }

    override fun listIterator(): ListIterator<Any?> =
        when (kind) {
            /**
             * reversed
             */
            1 -> ReversedListIterator(this, 0)

            else -> super.listIterator()
        }

    /**
     * In the reversed kind the iterator starts at the given index of this list.
     */
    override fun listIterator(index: Int): ListIterator<Any?> =
        when (kind) {
            /**
             * reversed
             */
            1 -> ReversedListIterator(this, index)

            else -> super.listIterator(index)
        }
}
