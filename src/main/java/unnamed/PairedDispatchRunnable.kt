package unnamed

import android.app.Application

/**
 * A runnable holding two objects; [kind] selects what it does with them. Kind 2 hands the
 * relaunched activity's token to its RelaunchLifecycleWatcher, kind 3 unregisters that watcher
 * from the application (both posted by DispatchRunnable3 id 1).
 */
class PairedDispatchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (first as RelaunchLifecycleWatcher).token = second
            else -> (first as Application).unregisterActivityLifecycleCallbacks(second as RelaunchLifecycleWatcher)
        }
    }
}
