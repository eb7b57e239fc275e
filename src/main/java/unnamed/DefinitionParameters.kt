package unnamed

import kotlin.reflect.KClass

/**
 * DefinitionParameters - holder of parameter values
 */
class DefinitionParameters {

    /**
     * Parameters values
     */
    val values = ArrayList<Any?>()
    private var index = 0

    /**
     * Get the parameter value at the current index if it is of the given type,
     * else the first parameter value of that type
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> firstOfType(clazz: KClass<*>): T? {
        // Empty values always gives null.
        return if (values.isEmpty()) {
            null
        } else {
            // The value at the current index is tried first. On a match index moves on but never
            // past the last value, so with values [a, b] later calls keep trying b.
            val value = values[index].takeIf { clazz.isInstance(it) } as T?
            return if (value != null) {
                if (index < values.lastIndex) {
                    index++
                }
                value
            } else {
                // The fallback scans from the start and leaves index unchanged. It gives null when
                // no value has that type.
                values.firstOrNull { clazz.isInstance(it) } as T?
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefinitionParameters || values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        var result = values.hashCode()
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "DefinitionParameters${values.toList()}"
    }

}
