package unnamed

import com.talsania.aiassistant.ui.dialogs.DialogChangeProfile

/**
 * DialogChangeProfile's taps. 0: the content card, whose tap only stops the click from reaching
 * the root (which dismisses the dialog). 1 (close) and 2 (cancel) dismiss the dialog without
 * saving.
 */
class ChangeProfileClickListener(val dialog: DialogChangeProfile, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> Unit
            else -> dialog.dismiss()
        }
    }
}
