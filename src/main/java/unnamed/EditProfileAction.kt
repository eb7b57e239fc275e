/*
 * Runs one EditProfileActivity action chosen by actionId when invoked: 0 passes the back press to
 * the back-press handler with the remote sale-dialog flag, 1 triggers the activity's back
 * dispatcher, any other id opens DialogChangePassword.
 */
package unnamed

import com.talsania.aiassistant.ui.activities.EditProfileActivity
import com.talsania.aiassistant.ui.dialogs.DialogChangePassword

class EditProfileAction(
    private val activity: EditProfileActivity,
    private val actionId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (actionId) {
            0 -> {
                activity.appServices().backPressHandler().handle(activity, RemoteAdConfig.isShowDialogSaleWhenBackChat(), CallbackWrapper(activity, 17))
            }
            1 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val dialog = DialogChangePassword(JsonReaderConfig(17))
                dialog.show(activity.supportFragmentManager, dialog.tag)
            }
        }
    }
}
