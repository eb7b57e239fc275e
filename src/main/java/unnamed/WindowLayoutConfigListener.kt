/*
 * On each configuration change, calls onLayoutChanged on the tracker's e with the activity and
 * a(activity), and skips the call when e is null; onLowMemory does nothing.
 */
package unnamed

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration

class WindowLayoutConfigListener(
    val layoutInfoTracker: androidx.window.layout.a,
    val activity: Activity
) :
    ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        with(layoutInfoTracker) {
            e?.onLayoutChanged(activity, a(activity))
        }
    }

    override fun onLowMemory() {
    }

}
