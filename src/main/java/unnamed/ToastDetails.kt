package unnamed

/** What a toast shows: its message and how long. */
data class ToastDetails(val message: String, val durationMillis: Long)
