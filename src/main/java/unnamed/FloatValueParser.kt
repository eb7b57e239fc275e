package unnamed

/** Reads one value from JSON and scales it. */
interface FloatValueParser {
    fun scaleByFloat(reader: JsonValueReader, scale: Float): Any
}
