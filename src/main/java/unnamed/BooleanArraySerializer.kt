package unnamed

public class BooleanArraySerializer(elementSerializer: ValueSerializer) :
  PrimitiveArraySerializer<Boolean, BooleanArray, BooleanArrayBuilder>(elementSerializer) {
  /**
   * The given array becomes the buffer without a copy. Position starts at its end, so decoded
   * elements are appended after the existing content.
   */
  override fun toBuilder(content: BooleanArray): BooleanArrayBuilder {
    val builder = BooleanArrayBuilder()
    builder.buffer = content
    builder.position = content.size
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
    builder.buffer[builder.position++] = value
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
