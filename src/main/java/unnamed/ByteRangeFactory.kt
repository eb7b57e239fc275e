package unnamed

/** Makes a new array from count bytes of source starting at offset. */
interface ByteRangeFactory {
    fun copyRange(i: Int, temp: Int, outgoingNonceHash: ByteArray): ByteArray
}
