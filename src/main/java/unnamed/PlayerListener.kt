package unnamed

/** Told by the video renderer when the first frame is rendered and when a frame is dropped. */
interface PlayerListener {
    fun onFirstFrameRendered()

    fun onFrameDropped()
}
