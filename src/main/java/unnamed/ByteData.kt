package unnamed

/**
 * An immutable run of bytes. text caches the string the bytes were encoded from, when they came
 * from one.
 */
class ByteData(val data: ByteArray) {
    var text: String? = null

    fun size(): Int = data.size

    fun utf8(): String = text ?: String(data, Charsets.UTF_8).also { text = it }

    override fun equals(other: Any?): Boolean = other is ByteData && data.contentEquals(other.data)

    override fun hashCode(): Int = data.contentHashCode()
}
