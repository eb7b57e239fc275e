package unnamed

import android.app.Activity
import androidx.window.extensions.layout.WindowLayoutComponent
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class WindowLayoutTracker2(val component: WindowLayoutComponent) :
    WindowLayoutInfoTracker {
    /**
     * The lock that protects all fields for locking, including activityListeners, callbackActivities
     */
    val lock = ReentrantLock()

    /**
     * Activity to WindowLayoutTracker mapping
     */
    val activityListeners = LinkedHashMap<Activity, WindowLayoutTracker>()

    /**
     * Callback to activity mapping for clean up
     */
    val callbackActivities = LinkedHashMap<Any, Activity>()

    /**
     * Each activity registers with the component only once. Later listeners join its existing
     * tracker.
     */
    override fun addListener(
        activity: Activity,
        executor: Executor2,
        listener: ConsumerCallback
    ) {
        // A single lock covers both maps so they change together.
        lock.lock()
        try {
            val activityTracker = activityListeners[activity]
            if (activityTracker != null) {
                // The WindowLayoutTracker has already been registered with
                // WindowLayoutComponent
                activityTracker.addListener(listener)
                // Recorded so removeListener can find the owning activity.
                callbackActivities[listener] = activity
            } else {
                val tracker =
                    WindowLayoutTracker(activity = activity)
                activityListeners[activity] = tracker
                callbackActivities[listener] = activity
                tracker.addListener(listener)
                component.addWindowLayoutInfoListener(
                    activity, tracker
                )
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * A callback that was never added is ignored.
     */
    override fun removeListener( callback: LayoutListener) {
        lock.lock()
        try {
            val removeActivity =
                callbackActivities[callback] ?: // Never registered
                return
            val activityTracker =
                activityListeners[removeActivity] ?: // Never registered
                return
            val activityTrackerListener = activityTracker.listeners
            // The tracker's own lock guards its listener list, in addition to this class's lock.
            activityTracker.lock.withLock {
                activityTrackerListener.remove(callback)
            }
            callbackActivities.remove(callback)
            // If removed all the listeners in the same activity, remove this activity tracker
            // from component
            if (activityTrackerListener.isEmpty()) {
                activityListeners.remove(removeActivity)
                component.removeWindowLayoutInfoListener(activityTracker)
            }
        } finally {
            lock.unlock()
        }
    }
}
