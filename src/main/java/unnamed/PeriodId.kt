package unnamed

/** Identifies a media period: its period uid and window sequence number. */
data class PeriodId(val periodUid: Any?, val windowSequenceNumber: Long = -1L)
