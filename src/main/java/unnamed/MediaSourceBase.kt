package unnamed

/** A media source's seek map: its duration in microseconds and whether it can seek. */
interface MediaSourceBase {
    fun getDurationUs(): Long
    fun isSeekable(): Boolean = false
}
