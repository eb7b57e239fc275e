package unnamed

class DoubleArraySerializer(elementSerializer: ElementSerializer) : PrimitiveArraySerializer(elementSerializer) {

    /**
     * Unlike emptyBuilder, obj here must be a DoubleArray.
     */
    override fun getSize(obj: Any?): Int {
        val dArr = obj as DoubleArray
        return dArr.size
    }

    /**
     * i is used only to decode. The value goes to the next free position, so elements land in
     * decode order.
     */
    override fun readElement(compositeDecoder: CompositeDecoder, i: Int, obj: Any?) {
        val builder = obj as DoubleArrayBuffer
        val value = compositeDecoder.decodeDoubleElement(descriptor, i)
        PrimitiveBuilders.ensureCapacity(builder)
        builder.values[builder.size++] = value
    }

    /**
     * The array becomes the builder's values with its size at their end, so decoded values append
     * after the existing ones.
     */
    override fun toBuilder(obj: Any?): Any {
        val dArr = obj as DoubleArray
        val builder = DoubleArrayBuffer()
        builder.values = dArr
        builder.size = dArr.size
        builder.setCount(10)
        return builder
    }

    override fun emptyBuilder(): Any {
        return DoubleArray(0)
    }

    /**
     * i is the element count; only the first i entries are written, each after its element index.
     */
    override fun writeContents(encoderBase: EncoderBase, obj: Any?, i: Int) {
        val content = obj as DoubleArray
        for (i2 in 0 until i) {
            val value = content[i2]
            encoderBase.encodeElement(descriptor, i2)
            encoderBase.encodeDouble(value)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = DoubleArraySerializer(DoubleSerializer)
    }
}
