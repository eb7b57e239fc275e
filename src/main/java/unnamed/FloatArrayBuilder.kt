package unnamed

class FloatArrayBuilder(initialCapacity: Int) : FloatVector() {
    init {
        // Zero capacity reuses the shared empty array; the first add replaces it.
        data = if (initialCapacity == 0) FloatArray(0) else FloatArray(initialCapacity)
    }

    fun add(value: Float) {
        val required = size + 1
        val current = data
        // grow by half again, or to the required size if that is larger
        if (current.size < required) {
            // A full array of 4 grows to 6. With 0 or 1, half again is too small, so it grows to
            // size + 1.
            data = current.copyOf(Math.max(required, current.size * 3 / 2))
        }
        val target = data
        val index = size
        target[index] = value
        size = index + 1
    }
}
