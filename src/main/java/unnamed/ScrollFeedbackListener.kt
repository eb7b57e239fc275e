package unnamed

/** Feedback for scrolling by an input device: progress and reaching a limit. */
interface ScrollFeedbackListener {
    fun onScrollProgress(deviceId: Int, source: Int, axis: Int, deltaInPixels: Int)

    fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean)
}
