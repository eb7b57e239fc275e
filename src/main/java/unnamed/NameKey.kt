/*
 * Wraps a name string; equality, hashing and text form all come from the name alone.
 */
package unnamed

class NameKey(
    val name: String
) {
    override fun equals(other: Any?) = when(other) {
        is NameKey -> name == other.name
        else -> false
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString() = name
}
