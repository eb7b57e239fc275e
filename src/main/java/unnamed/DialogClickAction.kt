package unnamed

import com.talsania.aiassistant.ui.dialogs.DialogAdsOnBoarding

/**
 * The onboarding ad dialog's next buttons (kind 0 btnNext, kind 1 btnNext2): either one closes the
 * dialog and then runs its onDismissCallback, if one is set.
 */
class DialogClickAction(private val dialog: DialogAdsOnBoarding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        dialog.onDismissCallback?.invoke()
    }
}
