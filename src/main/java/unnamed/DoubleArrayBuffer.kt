/*
 * A growable double buffer that reports size as its count and returns a copy trimmed to that size;
 * values must be assigned before use.
 */
package unnamed

class DoubleArrayBuffer : Counter() {
    lateinit var values: DoubleArray
    var size: Int = 0

    override fun getObject(): Any {
        return values.copyOf(size)
    }

    override fun setCount(count: Int) {
        if (values.size < count) {
            // Capacity at least doubles: asking for 5 when the capacity is 4 gives 8, while asking
            // for 20 gives exactly 20.
            values = values.copyOf(
                if (count < values.size * 2) values.size * 2 else
                    count
            )
        }
    }

    override fun getCount(): Int {
        return this.size
    }
}
