package unnamed

/** Takes one value and returns nothing (a Consumer of the merged callback classes). */
interface ValueConsumer {
    fun accept(value: Any?)
}
