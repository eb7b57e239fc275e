/*
 * Serializes LongArray. Decoding puts each long at the builder's position and then moves position
 * on by one. Encoding writes the first size elements by index.
 */
package unnamed

internal object LongArraySerializer : PrimitiveArraySerializer<Long, LongArray, PrimitiveLongListBuilder>(LongSerializer) {
    override fun LongArray.collectionSize(): Int = size

    override fun readElement(decoder: Decoder, index: Int, builder: PrimitiveLongListBuilder) {
        val value = decoder.decodeLongElement(descriptor, index)
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    override fun LongArray.toBuilder(): PrimitiveLongListBuilder = PrimitiveLongListBuilder().apply {
        buffer = this@toBuilder
        // position starts at the array's length, so decoded values are placed after the values
        // that are already there.
        position = this@toBuilder.size
        ensureCapacity(10)
    }

    override fun emptyBuilder(): LongArray = LongArray(0)

    override fun encodeContents(encoder: EncoderBase, content: LongArray, size: Int) {
        for (i in 0 until size)
            encoder.encodeLongElement(descriptor, i, content[i])
    }
}
