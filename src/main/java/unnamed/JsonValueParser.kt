package unnamed

/** Reads one value from JSON, scaling lengths by the given factor. */
interface JsonValueParser {
    fun parse(w: JsonReader2, f: Float): Any
}
