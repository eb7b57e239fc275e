package unnamed

/** Copies a range of a byte array into a new array. */
object ByteArrayCopier : ByteRangeFactory {
    override fun copyRange(i: Int, temp: Int, outgoingNonceHash: ByteArray): ByteArray =
        outgoingNonceHash.copyOfRange(i, i + temp)
}
