/*
 * compareTo returns an equality score, not an order. It adds 2 when firstKey matches and 1 when
 * secondKey matches, so 3 means both keys match.
 */
package unnamed

class TwoKeyComparable : Comparable<Any?> {
    var firstKey: kotlin.String? = null

    override fun compareTo(other: Any?): Int {
        val other = other as TwoKeyComparable
        var result = 0
        if (firstKey == other.firstKey) {
            result += 2
        }
        if (secondKey == other.secondKey) {
            result += 1
        }

        return result
    }

    var secondKey: kotlin.String? = null
}
