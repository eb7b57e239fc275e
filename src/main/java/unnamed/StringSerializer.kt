/*
 * Encodes and decodes plain strings through a primitive STRING descriptor, and serialize casts its
 * value to String, so any other type fails there.
 */
package unnamed

/** Serializer for plain string values. */
object StringSerializer : KSerializerBase<Any> {
    override val descriptor: SerialDescriptor =
        PrimitiveDescriptor("kotlin.String", SerialKinds.STRING)

    override fun serialize(encoder: EncoderBase, value: Any) {
        encoder.encodeString(value as String)
    }

    override fun deserialize(decoder: DecoderBase): Any =
        decoder.decodeString()
}
