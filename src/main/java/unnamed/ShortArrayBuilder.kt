package unnamed

/** A wrapper around a [ShortArray] that automatically grows the underlying array if necessary. */
internal class ShortArrayBuilder(initialLength: Short) : PrimitiveListBase<ShortArray>(initialLength) {

  private var buffer: ShortArray = ShortArray(initialLength.toInt())
  private var filled: Int = 0

  /**
   * Copies only the first count elements, not the spare capacity.
   */
  override fun toArray(): Any = buffer.copyOf(filled)

  override fun ensureCapacity(requiredCapacity: Int) {
    val originalBuffer = buffer
    if (originalBuffer.size < requiredCapacity) {
      // Grows to double the size, or to requiredCapacity if that is larger; e.g. size 10 needing
      // 25 becomes 25, needing 12 becomes 20.
      buffer = originalBuffer.copyOf(
        if (requiredCapacity < originalBuffer.size * 2) originalBuffer.size * 2 else requiredCapacity
      )
    }
  }

  override fun size(): Int = filled
}
