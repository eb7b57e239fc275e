package unnamed

/** A class that writes values of some type as JSON; serializer classes must implement it. */
interface ValueWriter {
    fun write(writer: JsonTextWriter, value: Any?)
}
