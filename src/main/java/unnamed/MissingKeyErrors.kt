package unnamed

/** The error for a saved-state key that is missing or holds no value of the expected type. */
object MissingKeyErrors {
    @JvmStatic
    fun keyNotFound(key: String): Nothing = throw IllegalArgumentException(
        "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type."
    )
}
