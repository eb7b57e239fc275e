/*
 * Runs one action for SelectLoginActivity, chosen by the code given at construction. Code 0 starts
 * AuthenticationActivity, 1 shows DialogChooseAssistants, 2 opens the privacy URL from
 * RemoteAdConfig, and any other code starts PremiumActivity.
 */
package unnamed

import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import com.talsania.aiassistant.ui.activities.PremiumActivity
import com.talsania.aiassistant.ui.activities.SelectLoginActivity
import com.talsania.aiassistant.ui.dialogs.DialogChooseAssistants

class SelectLoginClickHandler(private val activity: SelectLoginActivity, private val action: Int) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                AdViewUtils.startActivityWithExtras(
                    activity,
                    AuthenticationActivity::class.java,
                    NoOpFunction(11)
                )
            }

            1 -> {
                // The handler set as onProviderSelected carries code 3, which reaches the else
                // branch, so invoking it starts PremiumActivity.
                val listener = SelectLoginClickHandler(activity, 3)
                IndexedInitializer(3) // dismiss callback, not kept by the dialog
                val dialog = DialogChooseAssistants()
                dialog.onProviderSelected = listener
                dialog.show(activity.supportFragmentManager, dialog.tag)
            }

            2 -> {
                FileUtils.openUrl(activity, RemoteAdConfig.getPrivacyText())
            }

            else -> {
                AdViewUtils.startActivityWithExtras(
                    activity,
                    PremiumActivity::class.java,
                    NoOpFunction(11)
                )
            }
        }
    }
}
