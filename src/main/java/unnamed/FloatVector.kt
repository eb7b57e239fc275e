/*
 * Sealed base for a float list kept as a backing array plus a logical size. Only the first size
 * elements count for access, equality, hashing and printing.
 */
package unnamed

sealed class FloatVector {
    var data: FloatArray = FloatArray(0)
    var size: Int = 0


    fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "..."
    ): String {
        val builder = StringBuilder()
        builder.append(prefix)
        val data = data
        val size = size
        for (index in 0 until size) {
            val element = data[index]
            // Truncation is checked before the element is appended, and it skips both the
            // separator and the postfix. With limit 2, [1, 2, 3] prints as "[1.0, 2.0...". A limit
            // of -1 never matches an index.
            if (index == limit) {
                builder.append(truncated)
                return builder.toString()
            }
            if (index != 0) {
                builder.append(separator)
            }
            builder.append(element)
        }
        builder.append(postfix)
        return builder.toString()
    }

    fun get(index: Int): Float {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Index $index must be in 0..${size - 1}")
        }
        return data[index]
    }

    override fun equals(other: Any?): Boolean {
        if (other is FloatVector) {
            // Any two FloatVector subclasses with equal sizes and equal elements compare equal,
            // and two empty vectors return true below. The float != comparison treats NaN as
            // unequal to itself and 0.0 as equal to -0.0.
            if (this.size == other.size) {

                val first = data
                val second = other.data
                val size = this.size
                var i = 0
                while (i < size) {
                    if (first[i] != second[i]) {
                        return false
                    }
                    if (i == size - 1) {
                        return true
                    } else {
                        ++i
                    }
                }
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = 0
        val data = data
        for (i in 0..<size) {
            // Summing makes the hash order-independent, so [1, 2] and [2, 1] hash alike.
            result += 31 * data[i].hashCode()
        }
        return result
    }

    override fun toString(): String {
        return joinToString(prefix = "[", postfix = "]")
    }
}
