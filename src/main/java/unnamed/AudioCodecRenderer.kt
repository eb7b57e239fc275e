package unnamed

/** The audio renderer; its events go out through [eventDispatcher]. */
class AudioCodecRenderer(@JvmField val eventDispatcher: PlaybackController)
