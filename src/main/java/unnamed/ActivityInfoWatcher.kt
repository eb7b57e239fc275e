package unnamed

import android.app.Activity

/** Watches each activity's window layout through [tracker] (TaskSuspendLambda kind 12) and keeps the latest. */
class ActivityInfoWatcher(val tracker: LayoutInfoTracker) {
    val latest = HashMap<Activity, Any?>()

    fun onLayoutInfo(activity: Activity, info: Any?) {
        latest[activity] = info
    }
}
