/*
 * Serializes ShortArray as a sequence of short elements. Decoding appends into a
 * ShortBufferBuilder, and toBuilder starts from an existing array with the write position at its
 * end, so decoded values are appended after its contents. Encoding writes only the first size
 * elements, each preceded by its index.
 */
package unnamed

object ShortArraySerializer : PrimitiveArraySerializerBase<Short, ShortArray, ShortBufferBuilder>(ShortValueSerializer.instance) {
    override fun collectionSize(content: ShortArray) = content.size

    override fun readElement(decoder: ElementDecoder, index: Int, builder: ShortBufferBuilder) {
        val value = decoder.decodeShortElement(descriptor, index)
        // Capacity is ensured before writing at position, which is then advanced.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    override fun toBuilder(content: ShortArray): ShortBufferBuilder {
        val builder = ShortBufferBuilder()
        builder.buffer = content
        builder.position = content.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun emptyBuilder(): ShortArray = ShortArray(0)
    override fun writeContent(encoder: ElementEncoder, content: ShortArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeElement(descriptor, i)
            encoder.encodeShort(content[i])
        }
    }
}
