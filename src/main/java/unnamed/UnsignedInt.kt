package unnamed

/**
 * A 32-bit value that is compared and printed as an unsigned number.
 */
class UnsignedInt(val value: Int) : Comparable<UnsignedInt> {
    /**
     * Flipping the sign bit maps unsigned order onto signed order, so -1 (all bits set) sorts
     * above 1.
     */
    override fun compareTo(other: UnsignedInt): Int =
        (value xor Int.MIN_VALUE).compareTo(other.value xor Int.MIN_VALUE)

    override fun equals(other: Any?): Boolean = this === other || (other is UnsignedInt) && (value == other.value)

    override fun hashCode(): Int = value.hashCode()

    /**
     * The value is masked to its low 32 bits, so -1 prints as 4294967295.
     */
    override fun toString(): String = (value.toLong() and 0xFFFFFFFFL).toString()

    companion object
}
