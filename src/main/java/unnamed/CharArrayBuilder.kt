/*
 * Keeps a char buffer whose logical size is `length`: setCount grows the backing array when it is
 * too small, and `object` returns a copy cut to `length`.
 */
package unnamed

class CharArrayBuilder : PrimitiveListBase<CharArray>() {
    lateinit var chars: CharArray

    @JvmField
    var length: Int = 0

    override val count: Int
        get() = length

    override fun setCount(value: Int) {
        // Allocate extra capacity if needed.
        val newCount: Int = value
        if (chars.size < newCount) {
            // Grow the buffer.
            val currentCount: Int = chars.size
            // Doubling is tried first and the request wins if it is larger. For example, 10 chars
            // asked to hold 25 grow to 25, because doubling gives only 20.
            var newSize: Int = currentCount * 2
            if (newSize < newCount) {
                newSize = newCount
            }
            val newArray = CharArray(newSize)
            chars = chars.copyInto(newArray)
        }
    }

    override val `object`: Any
        get() = chars.copyOf(length)
}
