package unnamed

import java.util.LinkedHashMap

/**
 * Holder of extra values, keyed by [CreationExtrasKey].
 */
abstract class CreationExtras {

    /**
     * Returns a value associated with the [key], or `null`, if there's no value.
     */
    abstract operator fun <T> get(key: CreationExtrasKey<T>): T?

    val extras = LinkedHashMap<CreationExtrasKey<*>, Any?>()

    /**
     * Equality and hashCode use only the extras map, so entry order is ignored and any two
     * instances holding equal maps compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreationExtras) return false

        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        return extras.hashCode()
    }

    override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }

}
