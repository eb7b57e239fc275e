package unnamed

/** Number reads from JSON. */
object JsonNumbers {
    fun nextFloat(reader: JsonValueReader): Float = reader.nextDouble().toFloat()
}
