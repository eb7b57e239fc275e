package unnamed

import com.talsania.aiassistant.base.BaseActivity

/**
 * A step posted on a screen's handler. Kind 1 runs once the overlay permission is granted
 * (ActivityPermissionResultCallback) and switches the floating service on, which the base
 * activity's service observer then starts.
 */
class ActivityRunnable(private val activity: BaseActivity<*, *>, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) activity.appComponent().prefs().setIsServiceEnable(true)
    }
}
