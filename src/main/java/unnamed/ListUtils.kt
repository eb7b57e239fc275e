package unnamed

/** Shared counters of the ad loaders. */
open class ListUtils {
    companion object {
        /** Native loads so far; odd counts use native_id, even counts native_id_2. */
        @JvmField
        var nativeIdCounter: Int = 0

        /** Where the next 00 00 01 start code begins in data[offset, limit), or limit (Mpeg2VideoReader). */
        @JvmStatic
        fun findStartCode(data: ByteArray, offset: Int, limit: Int, prefixFlags: BooleanArray): Int {
            for (i in offset until limit - 2) {
                if (data[i].toInt() == 0 && data[i + 1].toInt() == 0 && data[i + 2].toInt() == 1) return i
            }
            return limit
        }

        /** The length of a unit once its escape bytes are dropped; none are dropped here. */
        @JvmStatic
        fun unescapedLength(data: ByteArray, limit: Int): Int = limit

        @JvmStatic
        fun clearPrefixFlags(prefixFlags: BooleanArray) = prefixFlags.fill(false)
    }
}
