package unnamed

import kotlinx.serialization.SerializationException

/**
 * Thrown when an unknown field [index] is met.
 */
public open class UnknownFieldException : SerializationException {
    /**
     * The unknown [index] is specified as a parameter when this exception is thrown.
     */
    public constructor(index: Int) : super("An unknown field for index $index")

    /**
     * This lets callers supply a full message instead of the index-based one.
     */
    public constructor(message: String) : super(message)

    public constructor(message: String?, marker: Int) : super(message)
}
