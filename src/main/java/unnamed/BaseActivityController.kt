/*
 * Holds a FragmentActivity under two names, a Handler bound to the constructing thread's Looper,
 * and a fragment manager for subclasses.
 */
package unnamed

import android.os.Handler
import androidx.fragment.app.FragmentActivity

abstract class BaseActivityController(activity: FragmentActivity) : androidx.fragment.app.FragmentContainer() {
    val activity: FragmentActivity = activity
    val contextActivity: FragmentActivity = activity
    val handler = Handler()
    val navigator = androidx.fragment.app.FragmentManagerAccess.newFragmentManager()
}
