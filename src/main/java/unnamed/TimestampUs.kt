package unnamed

/** A seek map that cannot seek, with a fixed duration in microseconds (the sentinel for unknown). */
class TimestampUs(private val durationUs: Long) : MediaSourceBase {
    override fun getDurationUs(): Long = durationUs
}
