package unnamed

/** Takes one value and returns nothing. */
interface ValueConsumer {
    fun accept(value: Any?)
}
