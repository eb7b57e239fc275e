package unnamed

/** An immutable run of bytes, as a path keeps its text. */
class ByteString2(val data: ByteArray) {
    fun size(): Int = data.size

    fun utf8(): String = String(data, Charsets.UTF_8)

    companion object {
        @JvmField
        val EMPTY = ByteString2(ByteArray(0))

        /** The last index where other starts inside bytes, or -1. */
        fun lastIndexOf(bytes: ByteString2, other: ByteString2): Int {
            var i = bytes.size() - other.size()
            while (i >= 0) {
                if (bytes.data.copyOfRange(i, i + other.size()).contentEquals(other.data)) return i
                i--
            }
            return -1
        }

        /**
         * The bytes from begin to end. Bit 2 of mask means end was not given, so the copy runs to
         * the end of bytes.
         */
        fun substring(bytes: ByteString2, begin: Int, end: Int, mask: Int): ByteString2 {
            val last = if (mask and 2 != 0) bytes.size() else end
            return ByteString2(bytes.data.copyOfRange(begin, last))
        }
    }
}
