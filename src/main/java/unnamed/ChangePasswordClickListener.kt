package unnamed

import com.talsania.aiassistant.ui.dialogs.DialogChangePassword

/**
 * DialogChangePassword's taps. 0: the content card, whose tap only stops the click from reaching
 * the root (which dismisses the dialog). 1 (close) and 2 (cancel) dismiss the dialog without
 * changing the password.
 */
class ChangePasswordClickListener(val dialog: DialogChangePassword, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> Unit
            else -> dialog.dismiss()
        }
    }
}
