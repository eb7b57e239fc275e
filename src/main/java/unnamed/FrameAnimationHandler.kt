package unnamed

import android.view.Choreographer

/**
 * Drives the SpringAnimators of one thread: each display frame runs [frameRunnable]
 * (DispatchRunnable3 id 5), which steps every registered animator and asks for the next frame
 * while any remain. Finished animators null their slot in [callbacks] and set [listDirty]; the
 * slots are compacted after the frame.
 */
class FrameAnimationHandler {
    val callbacks = ArrayList<SpringAnimator?>()

    /** Start times (uptime ms) of animators whose start is delayed; they are skipped until then. */
    val delayedStartTimes = HashMap<SpringAnimator, Long>()
    var listDirty = false

    /** The system animator duration scale; 0 makes every spring settle in one step. */
    var durationScale = 1.0f

    val dispatcher = Dispatcher(this)
    val frameRunnable: Runnable = DispatchRunnable3(this, 5)

    /** The thread's Choreographer, taken on first use. */
    val choreographerHolder = Slot<Choreographer>(null)
        get() {
            if (field.value == null) field.value = Choreographer.getInstance()
            return field
        }

    /** The duration-scale listener registered on API 33+, null once no animator remains. */
    val scaleListenerHolder = Slot<Any>(null)

    /** Dispatches the frame to its [handler]. */
    class Dispatcher(val handler: FrameAnimationHandler)

    /** A replaceable value. */
    class Slot<T>(var value: T?)
}
