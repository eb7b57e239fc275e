package unnamed

public class BooleanArraySerializer(elementSerializer: ValueSerializer) :
  PrimitiveArraySerializer<Boolean, BooleanArray, BooleanArrayBuilder>(elementSerializer) {
  /**
   * The given array becomes the builder's bits without a copy. Its size starts at the array's end,
   * so decoded elements are appended after the existing content.
   */
  override fun toBuilder(content: BooleanArray): BooleanArrayBuilder {
    val builder = BooleanArrayBuilder()
    builder.bits = content
    builder.size = content.size
    builder.ensureCapacity(10)
    return builder
  }

  override fun BooleanArray.collectionSize(): Int {
    return size
  }

  override fun empty(): BooleanArray = BooleanArray(0)

  override fun CompositeDecoder.decodeElement(
    index: Int,
    builder: BooleanArrayBuilder
  ) {
    val value = decodeBooleanElement(descriptor, index)
    // Grow the buffer so that one more element fits
    ArrayBuilderBase.ensureCapacityForNext(builder)
    builder.bits[builder.size++] = value
  }

  override fun writeContent(encoder: EncoderBase, content: BooleanArray, size: Int) {
    // Only the first size elements are written, so any later entries in a longer array are left
    // out.
    for (i in 0 until size) {
      encoder.encodeElement(descriptor, i)
      encoder.encodeBoolean(content[i])
    }
  }

  public companion object {
    @JvmField
    public val instance: BooleanArraySerializer = BooleanArraySerializer(BooleanElementSerializer.instance)
  }
}
