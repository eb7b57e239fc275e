package unnamed

object CharValueSerializer : KSerializerBase {

    override val descriptor: TypeDescriptor = PrimitiveDescriptor("kotlin.Char", PrimitiveKinds.CHAR)

    /**
     * The value must be a Char; null or any other type throws on the cast.
     */
    override fun encode(encoder: EncoderBase, value: Any?) = encoder.encodeChar(value as Char)

    override fun decode(decoder: DecoderBase) = decoder.decodeChar()
}
