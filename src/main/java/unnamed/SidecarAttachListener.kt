/*
 * Waits for a view to attach, then registers the activity's window token with SidecarCompat once,
 * unless the activity has been collected or has no token yet.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.window.layout.SidecarCompat
import java.lang.ref.WeakReference

internal class SidecarAttachListener(
    private val sidecarCompat: SidecarCompat,
    activity: Activity
) :
    View.OnAttachStateChangeListener {
    /**
     * Held weakly so a pending listener does not keep a finished activity alive.
     */
    private val activityRef = WeakReference(activity)
    override fun onViewAttachedToWindow(view: View) {
        view.removeOnAttachStateChangeListener(this)
        val activity = activityRef.get()
        val windowToken = if (activity == null) null else activity.window?.attributes?.token
        if (activity == null || windowToken == null) {
            return
        }
        sidecarCompat.register(windowToken, activity)
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
