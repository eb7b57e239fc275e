/*
 * Serializes short arrays one element at a time. Decoding turns existing data into a builder
 * positioned at its end and appends each decoded short after growing storage; encoding writes the
 * first size shorts in index order.
 */
package unnamed

internal class ShortArraySerializer2(elementSerializer: KSerializerBase<*>) : PrimitiveArraySerializer(elementSerializer) {

    override fun collectionSize(o: Any): Int = (o as ShortArrayData).storage.size

    override fun insertElement(decoder: DecoderBase, index: Int, o: Any) {
        val builder = o as ShortArrayBuilder
        val value = decoder.decodeElement(descriptor, index).decodeShort()
        // Append: grow the storage if needed, then store at the next position
        builder.ensureCapacity()
        // The decoded index is not used for placement, so values land in arrival order.
        builder.storage[builder.position++] = value
    }

    override fun toBuilder(o: Any): Any {
        val content = (o as ShortArrayData).storage
        return ShortArrayBuilder().apply {
            storage = content
            // Position starts after the existing content: a 3-element array gives position 3, so
            // the next value goes to index 3.
            position = content.size
            ensureCapacity(10)
        }
    }

    override fun emptyBuilder(): Any = ShortArrayData(ShortArray(0))

    override fun writeContents(encoder: EncoderBase, o: Any, size: Int) {
        val content = (o as ShortArrayData).storage
        for (i in 0 until size) {
            encoder.encodeElement(descriptor, i).encodeShort(content[i])
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ShortArraySerializer2(UnsignedShortSerializer)
    }
}
