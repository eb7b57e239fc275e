// Stand-in for media3's MediaCodecVideoRenderer (library not served), under the names the
// project's CallbackWrapper uses: only the first-frame and dropped-frame state it touches.
// RenderEventRunnable kind 1 tells the event listener the first frame was rendered.
package unnamed

import android.os.Handler

class VideoRenderer(val eventDispatcher: EventDispatcher) {
    var outputSurface: Any? = null
    var renderedFirstFrame = false
    var droppedFrames = 0
    var consecutiveDroppedFrameCount = 0

    fun updateDroppedFrameCounters(droppedInputBufferCount: Int, droppedDecoderBufferCount: Int) {
        val dropped = droppedInputBufferCount + droppedDecoderBufferCount
        droppedFrames += dropped
        consecutiveDroppedFrameCount += dropped
    }

    /** Posts renderer events to [listener] on [handler]; without a handler nothing is posted. */
    class EventDispatcher(val handler: Handler?, val listener: ((Any?, Long) -> Unit)?)
}

class RenderEventRunnable(
    val dispatcher: VideoRenderer.EventDispatcher,
    val surface: Any?,
    val renderTimeMs: Long,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> dispatcher.listener?.invoke(surface, renderTimeMs)
        }
    }
}
