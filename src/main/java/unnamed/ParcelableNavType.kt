/*
 * Stores and reads navigation arguments of one Parcelable or Serializable class in a Bundle. The
 * constructor rejects any other class. put writes Parcelable values and null with putParcelable,
 * and Serializable values with putSerializable. Two instances are equal when they wrap the same
 * class.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * NavType implementation which supports [Parcelable] and [Serializable] classes.
 */
internal class ParcelableNavType<T : Any?>(
    private val type: Class<T>
) : NavTypeBase<T>(true) {
    init {
        require(Parcelable::class.java.isAssignableFrom(type) ||
            Serializable::class.java.isAssignableFrom(type)) {
            "$type does not implement Parcelable or Serializable."
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(bundle: Bundle, key: String): T? {
        return bundle.get(key) as T?
    }

    override fun name(): String {
        return type.name
    }

    /**
     * Always throws, so this type cannot take a default value given as a string.
     */
    override fun parseValue(value: String): T {
        // Parcelables don't support default value
        throw UnsupportedOperationException(
            "Parcelables don't support default values."
        )
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: T?
    ) {
        // Throws ClassCastException if a non-null value is not an instance of the wrapped class;
        // null passes.
        type.cast(value)
        when (value) {
            null, is Parcelable ->
                bundle.putParcelable(key, value as Parcelable?)
            is Serializable ->
                bundle.putSerializable(key, value)
            else -> {
                // This will never happen since it is checked previously
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParcelableNavType<*>) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
