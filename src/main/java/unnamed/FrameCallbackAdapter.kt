package unnamed

import android.view.Choreographer

/** Runs [runnable] on the next display frame (posted to a Choreographer). */
class FrameCallbackAdapter(private val runnable: Runnable) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        runnable.run()
    }
}
