package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** Remembers the activity that resumed last. */
object ResumeUtils {
    @JvmStatic
    var resumedActivity: WeakReference<Activity>? = null

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        resumedActivity = WeakReference(activity)
    }
}
