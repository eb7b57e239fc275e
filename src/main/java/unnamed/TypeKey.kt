/*
 * Qualifier naming a type by its class name; equality and hash use only that name, so keys from
 * the same class are equal.
 */
package unnamed

class TypeKey(type: TypeReference) : Qualifier {
    val typeName: String = type.className()

    override fun toString(): String {
        return typeName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // other must be exactly TypeKey, not a subclass, to compare by name.
        if (other == null || TypeKey::class.java != other.javaClass) {
            return false
        }

        if (typeName != (other as TypeKey).typeName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return typeName.hashCode()
    }

    companion object {
        @JvmStatic
        fun of(type: Class<*>): TypeKey = TypeKey(TypeReference(type))
    }
}
