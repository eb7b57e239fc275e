/*
 * Wraps a Short that sorts and prints as an unsigned 16-bit number; a stored -1 prints 65535 and
 * sorts above 1.
 */
package unnamed

class UnsignedShort(val value: Short) : Comparable<UnsignedShort> {
    // Compares both values as unsigned 16-bit numbers.
    override fun compareTo(other: UnsignedShort): Int =
        (value.toInt() and 0xFFFF).compareTo(other.value.toInt() and 0xFFFF)

    /**
     * Comparing the raw bits matches compareTo, because masking maps each Short to a distinct
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (other is UnsignedShort) {
            return value == other.value
        }
        return false
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = (value.toInt() and 0xFFFF).toString()

    companion object
}
