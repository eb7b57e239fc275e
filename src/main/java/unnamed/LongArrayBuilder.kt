/*
 * Collects longs in a growable buffer and returns the first size entries as an unsigned copy;
 * storage must be assigned before any call.
 */
package unnamed

class LongArrayBuilder : Counter() {
    @JvmField
    var size = 0
    lateinit var storage: LongArray

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun getObject(): Any {
        val result = storage.copyOf(size).asULongArray()
        return result
    }

    override fun setCount(i: Int) {
        if (storage.size < i) {
            // Grows to at least double the current capacity; for example, size 4 asked for 5 grows
            // to 8.
            storage = storage.copyOf(Math.max(i, storage.size * 2))
        }
    }

    override fun getCount(): Int {
        return size
    }
}
