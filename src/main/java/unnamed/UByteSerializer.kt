/*
 * Serializes unsigned bytes as an inline value over the byte serializer, writing and reading the
 * raw stored byte through the inline encoder and decoder for serialDescriptor.
 */
package unnamed

object UByteValueSerializer : ValueSerializer {

    @JvmField
    val serialDescriptor: InlineTypeDescriptor = BundleUtils.inlineDescriptor(ByteValueSerializer, "kotlin.UByte")

    override fun serialize(encoder: ValueEncoder, value: Any) {
        val data = (value as UByteValue).data
        encoder.encodeInline(serialDescriptor).encodeByte(data)
    }

    override fun deserialize(decoder: ValueDecoder): Any {
        val data = decoder.decodeInline(serialDescriptor).decodeByte()
        // The decoded byte is wrapped back into UByteValue, mirroring serialize.
        return UByteValue(data)
    }

    override val descriptor: TypeDescriptor
        get() = serialDescriptor
}
