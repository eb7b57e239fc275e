package unnamed

/** Takes one value and returns nothing (a Consumer of the merged callback classes). */
/** Takes one value and returns nothing. */
interface ValueConsumer {
    fun accept(value: Any?)
}
