package unnamed

/**
 * A pull reader over JSON. peek gives the next token's code: 1 is the start of an array and 7 a
 * number.
 */
interface JsonReader2 {
    fun peek(): Int

    fun beginArray()

    fun endArray()

    fun hasNext(): Boolean

    fun nextDouble(): Double

    fun skipValue()
}
