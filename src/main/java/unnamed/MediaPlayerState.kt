package unnamed

/**
 * A progressive media period's preparation state. DispatchRunnable2 kind 3 sets the seek map
 * and duration from the source, then tells [listener] or finishes preparing.
 */
class MediaPlayerState(val listener: SourceInfoListener) {
    var seekMap: MediaSourceBase? = null
    var streamHeaders: Any? = null
    var durationUs: Long = -9223372036854775807L
    var durationUnknown = false
    var lengthKnown = false
    var dataType = 1
    var prepared = false

    fun interface SourceInfoListener {
        fun onSourceInfoChanged(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }

    /** Marks the period prepared and reports the seek map's duration once. */
    fun finishPrepare() {
        if (prepared) return
        prepared = true
        listener.onSourceInfoChanged(durationUs, seekMap?.isSeekable() == true, durationUnknown)
    }
}
