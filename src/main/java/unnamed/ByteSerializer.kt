/*
 * Serializes bytes as a primitive byte kind and reads them back with decodeByte.
 */
package unnamed

object ByteValueSerializer : ValueSerializer {
    @JvmField
    val serialDescriptor = PrimitiveTypeDescriptor("kotlin.Byte", PrimitiveTypeKind.BYTE)

    override fun serialize(encoder: ValueEncoder, value: Any) {
        // Any Number is accepted and narrowed with toByte, so 300 is written as 44.
        encoder.encodeByte((value as Number).toByte())
    }

    override fun deserialize(decoder: ValueDecoder): Any {
        return decoder.decodeByte()
    }

    override val descriptor: TypeDescriptor
        get() = serialDescriptor
}
