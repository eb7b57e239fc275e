/*
 * Growable byte buffer whose size counts the bytes in use. getObject returns a copy trimmed to
 * size, and setCount grows the array to the larger of the request and double the old length; for
 * example, capacity 8 asked for 10 becomes 16.
 */
package unnamed

class ByteArrayBuilder : Counter() {
    lateinit var buffer: ByteArray

    var size: Int = 0

    override fun getCount(): Int = size
    override fun getObject(): Any? {
        return buffer.copyOf(size)
    }

    override fun setCount(newCapacity: Int) {
        val oldCapacity = buffer.size
        if (oldCapacity < newCapacity) {
            val doubledCap = 2 * oldCapacity
            buffer = buffer.copyOf(maxOf(newCapacity, doubledCap))
        }
    }
}
