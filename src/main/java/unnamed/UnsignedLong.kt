/*
 * Wraps a Long read as an unsigned 64-bit number, with unsigned ordering and decimal text;
 * equality and hashing compare the raw bits.
 */
package unnamed

class UnsignedLong(val value: Long) : Comparable<UnsignedLong> {

    companion object {}

    // Flipping the sign bit turns signed ordering into unsigned ordering.
    override fun compareTo(other: UnsignedLong) = value.xor(Long.MIN_VALUE)
        .compareTo(other.value.xor(Long.MIN_VALUE))

    override fun equals(other: Any?): Boolean {
        if (other !is UnsignedLong) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * Prints the unsigned value, so a value of -1 prints 18446744073709551615.
     */
    override fun toString() = java.lang.Long.toUnsignedString(value, 10)
}
