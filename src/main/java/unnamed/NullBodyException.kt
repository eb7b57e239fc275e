package unnamed

/** A successful response whose body is null where the service method declared a non-null body. */
class NullBodyException(message: String) : KotlinNullPointerException(message)
