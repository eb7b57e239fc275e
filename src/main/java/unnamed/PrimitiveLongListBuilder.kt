package unnamed

class PrimitiveLongListBuilder : PrimitiveListBase<LongArray>() {

    override val count: Int
        get() = size

    // Grows the buffer to at least twice its size when the required capacity exceeds it
    override fun ensureCapacity(requiredCapacity: Int) {
        val arr = values
        if (arr.size < requiredCapacity) {
            val doubled = arr.size * 2
            val minCapacity = if (requiredCapacity < doubled) doubled else requiredCapacity
            values = arr.copyOf(minCapacity)
        }
    }

    var values: LongArray = LongArray(0)
    var size: Int = 0

    /**
     * Returns only the filled prefix. For example, 4 values in an 8-slot buffer give a 4-element
     * array, and later appends don't change it.
     */
    override fun build(): Any = values.copyOf(size)
}
