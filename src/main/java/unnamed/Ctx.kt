package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Context checks the hubs make before showing a dialog. */
object Ctx {
    /** True when [activity] already shows a dialog fragment. */
    @JvmStatic
    fun isShowing(activity: FragmentActivity): Boolean =
        activity.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true }
}
