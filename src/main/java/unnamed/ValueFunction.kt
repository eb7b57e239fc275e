package unnamed

/** Maps one value to another. */
fun interface ValueFunction {
    fun apply(p0: Any?): Any?
}
