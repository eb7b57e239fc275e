package unnamed

/** A media player; [reloadRequested] asks it to reload its media before playing on. */
class PlayerImpl {
    var reloadRequested = false

    /** Playback-info bookkeeping that a batch of updates applies (DispatchRunnable4 kind 3). */
    var pendingOperationAcks = 0
    var pendingDiscontinuityReason = 0
    var pendingDiscontinuity = false
    var playbackInfo = PlaybackInfo()
    var maskingWindowIndex = -1
    var maskingWindowPositionMs = 0L
    val mediaSourceHolders = ArrayList<MediaSourceHolder>()
    val period = Timeline.Period()

    fun updatePlaybackInfo(info: PlaybackInfo, timelineChangeReason: Int, positionDiscontinuity: Boolean,
                           discontinuityReason: Int, discontinuityPositionUs: Long, ignoredMediaItemTransition: Int) {
        playbackInfo = info
    }

    fun getCurrentTimeline(): Timeline = playbackInfo.timeline

    /** The player's volume and its audio-focus manager, whose multiplier scales it. */
    @JvmField var volume = 1f
    @JvmField var audioFocusManager: AudioFocusManager? = null

    /** Hands [payload] to the renderers of [trackType] as message [messageType]; no renderer here. */
    fun sendRendererMessage(trackType: Int, messageType: Int, payload: Any?) {}

    /** An audio-focus change's effect on play-when-ready; nothing is playing here. */
    fun applyAudioFocus(playWhenReady: Int, reason: Int, playState: Int) {}

    fun currentPlayState(): Int = 1
}
