package unnamed

/** Checks that throw at once when a condition fails, and hex digit decoding. */
object Assertions {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw IllegalStateException()

    @JvmStatic
    fun checkState(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }

    @JvmStatic
    fun checkArgument(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }

    /** The value of one hex digit, either case. */
    @JvmStatic
    fun hexDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }

    /** Throws IllegalStateException when [value] is null, else returns it. */
    fun <T> checkStateNotNull(value: T?): T = value ?: throw IllegalStateException()

    /** A 64-bit FNV-1a hash of the text, the key of a type name. */
    @JvmStatic
    fun hash(value: String): Long {
        var h = -0x340d631b7bdddcdbL
        for (c in value) {
            h = (h xor c.code.toLong()) * 0x100000001b3L
        }
        return h
    }
    @JvmField
    val UNDEFINED: Any = Any()
}
