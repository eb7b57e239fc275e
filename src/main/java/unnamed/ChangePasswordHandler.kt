/*
 * Reacts to values sent back to the password-change dialog, with kind choosing what the value
 * means. Kind 0 takes a Boolean that shows or hides the loading dialog. Any other kind takes a
 * ResChangeNameUser response: a 200 code shows a success toast, passes the message to the dialog's
 * result listener and closes the dialog; 401 puts the message on the current-password field as an
 * inline error; every other code shows a generic error toast.
 */
package unnamed

import android.widget.Toast
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResChangeNameUser
import com.talsania.aiassistant.ui.dialogs.DialogChangePassword

class ChangePasswordHandler(
    val dialog: DialogChangePassword,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                if (value as Boolean) dialog.showLoadingDialog()
                else dialog.dismissLoadingDialog()
            }
            else -> {
                val result = value as ResChangeNameUser
                when (result.code) {
                    200 -> {
                        val activity = dialog.requireActivity()
                        Toast.makeText(
                            activity,
                            dialog.getString(R.string.password_changed_successfully),
                            Toast.LENGTH_LONG
                        ).show()
                        dialog.onClickDialog.onResult(result.message)
                        dialog.dismiss()
                    }

                    // Only a 401 keeps the dialog open with a field error, so the user can retype
                    // the current password.
                    401 -> {
                        (dialog.binding!! as DialogChangePasswordBinding).currentPasswordLayout.error = result.message
                    }

                    else -> {
                        val activity = dialog.requireActivity()
                        Toast.makeText(
                            activity,
                            dialog.getString(R.string.an_error_occurred_please_try_again_later),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

}
