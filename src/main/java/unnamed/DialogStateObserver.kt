/*
 * Handles a Boolean pushed to a settings dialog: kind 0 restarts the app at the main activity in a
 * cleared task when the value is true, and any other kind shows or hides the dialog's loading
 * indicator.
 */
package unnamed

import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.dialogs.DialogSettingApp

class DialogStateObserver(val broadcast: DialogSettingApp, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A null or non-Boolean argument makes this cast throw.
        val isLoading: Boolean = p1 as Boolean
        when (this.kind) {
            0 -> {
                if (isLoading) {
                    ActivityUtils.startActivityClearTask(
                        this.broadcast.requireContext(),
                        MainActivity::class.java
                    )
                }
            }

            else -> {
                if (isLoading) {
                    this.broadcast.showLoadingDialog()
                } else {
                    this.broadcast.dismissLoadingDialog()
                }
            }
        }
    }
}
