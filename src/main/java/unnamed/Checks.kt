package unnamed

/** Argument checks. */
object Checks {
    /** Throws IllegalArgumentException with [message] when [condition] is false. */
    @JvmStatic
    fun checkArgument(condition: Boolean, message: Any?) {
        if (!condition) throw IllegalArgumentException(message.toString())
    }
}
