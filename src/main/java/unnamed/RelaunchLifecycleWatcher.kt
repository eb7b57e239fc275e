package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

/**
 * Watches the activity DispatchRunnable3 id 1 relaunches through its ActivityThread (API 26/27).
 * When the old instance is destroyed without ever having started, and is then paused, its stop
 * is queued at the front of the main queue through ActivityRelauncher's performStopActivity, so
 * the platform does not leave it half stopped.
 */
class RelaunchLifecycleWatcher(activity: Activity) : Application.ActivityLifecycleCallbacks {
    var activity: Activity? = activity
    private val activityHash = activity.hashCode()

    /** The relaunched activity's token; PairedDispatchRunnable kind 2 sets it on the main thread. */
    var token: Any? = null
    private var started = false
    private var destroyed = false
    private var stopQueued = false

    override fun onActivityStarted(activity: Activity) {
        if (this.activity === activity) started = true
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) {
            this.activity = null
            destroyed = true
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (destroyed && !stopQueued && !started && queueStop(activity)) {
            stopQueued = true
            token = null
        }
    }

    /** Only the instance with the recorded token and hash is stopped; false when nothing was queued. */
    private fun queueStop(activity: Activity): Boolean = try {
        val activityToken = ActivityRelauncher.tokenField.get(activity)
        if (activityToken !== token || activity.hashCode() != activityHash) {
            false
        } else {
            val activityThread = ActivityRelauncher.mainThreadField.get(activity)
            ActivityRelauncher.mainHandler.postAtFrontOfQueue {
                try {
                    val threeArgs = ActivityRelauncher.stopActivityMethod
                    if (threeArgs != null) {
                        threeArgs.invoke(activityThread, activityToken, false, "AppCompat recreation")
                    } else {
                        ActivityRelauncher.stopActivityFallbackMethod.invoke(activityThread, activityToken, false)
                    }
                } catch (e: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e)
                }
            }
            true
        }
    } catch (e: Throwable) {
        false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
