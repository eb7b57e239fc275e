/*
 * Serializes a Char as a primitive char: on write it casts the value to Char, and on read it
 * decodes a char.
 */
package unnamed

object CharValueSerializer : KSerializerBase<Any?> {

    override val descriptor: TypeDescriptor = PrimitiveDescriptor("kotlin.Char", PrimitiveKinds.CHAR)

    override fun serialize(encoder: EncoderBase, value: Any?) = encoder.encodeChar(value as Char)

    override fun deserialize(decoder: DecoderBase) = decoder.decodeChar()
}
