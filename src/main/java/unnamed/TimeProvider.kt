package unnamed

/** The clock the session code reads. */
interface TimeProvider {
    fun now(): TimeReading
}

/** One reading of a [TimeProvider], in UTC milliseconds. */
data class TimeReading(val timeUtc: Long)
