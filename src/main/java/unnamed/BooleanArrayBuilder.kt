/*
 * A growable boolean buffer: bits holds the storage, size counts used entries, and toArray copies
 * only the first size values. bits must be assigned before any method runs.
 */
package unnamed

import java.util.Arrays

class BooleanArrayBuilder : PrimitiveListBase<BooleanArray>() {
    lateinit var bits: BooleanArray
    var size = 0

    override fun toArray(): BooleanArray {
        return Arrays.copyOf(bits, size)
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (bits.size < requiredCapacity) {
            // Capacity doubles unless the request is larger. At capacity 8, a request for 12 grows
            // to 16, and a request for 20 grows to 20.
            val newSize = 2 * bits.size
            bits = Arrays.copyOf(bits, if (requiredCapacity < newSize) newSize else requiredCapacity)
        }
    }

    override fun length(): Int {
        return size
    }
}
