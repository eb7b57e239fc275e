/*
 * Closed state holding an optional cause; equality and hash follow the cause alone, and a null
 * cause hashes to 0.
 */
package unnamed

class ClosedState(@JvmField val cause: Throwable?) : BaseState() {

    override fun equals(other: Any?): Boolean = other is ClosedState && cause == other.cause

    override fun hashCode(): Int = cause?.hashCode() ?: 0

    override fun toString(): String = "Closed($cause)"
}
