package unnamed

import java.io.Serializable

/**
 * Encapsulates an exception.
 */
public class Failure(
    @JvmField
    public val exception: Throwable
) : Serializable {

    /**
     * Equality and hashCode both delegate to the exception, so the two stay consistent.
     */
    public override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

    /**
     * Returns a hash code value of the encapsulated exception.
     */
    public override fun hashCode(): Int = exception.hashCode()

    /**
     * Returns a string `Failure(X)` if this failure holds an exception [e] created with `Failure(e)`.
     */
    public override fun toString(): String = "Failure($exception)"
}
