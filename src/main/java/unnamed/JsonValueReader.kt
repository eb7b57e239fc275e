package unnamed

/** The JSON reader the float parsers read from. */
typealias JsonValueReader = JsonReader2
