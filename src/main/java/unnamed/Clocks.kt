package unnamed

/** A source of the current time in milliseconds; SYSTEM reads System.currentTimeMillis. */
fun interface Clocks {
    fun currentTimeMillis(): Long

    companion object {
        @JvmField
        val SYSTEM: Clocks = Clocks { System.currentTimeMillis() }
    }
}
