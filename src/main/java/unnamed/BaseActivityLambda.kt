/*
 * Acts as one function object whose behaviour depends on kind. Kind 0 toggles the service-enable
 * preference when overlay drawing is allowed; otherwise it shows an overlay-permission dialog.
 * That dialog's accept and deny callbacks are new instances with kinds 1 and 2. Kind 1 opens the
 * overlay settings, and kind 2 turns the preference off. Kind 3 returns the activity's
 * ViewModelStore, and any other kind returns its default ViewModel factory.
 */
package unnamed

import android.provider.Settings
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.ui.dialogs.DialogAskPermissionOverlay

class BaseActivityLambda(private val activity: BaseActivity<*, *>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                if (Settings.canDrawOverlays(activity)) {
                    // Writes the negation of the stored flag, read with default false, so an unset
                    // flag becomes true.
                    activity
                        .appComponent()
                        .prefs()
                        .setIsServiceEnable(
                            !activity
                                .appComponent()
                                .prefs()
                                .sharedPreferences
                                .getBoolean("is_service_enable_key", false)
                        )
                } else {
                    val existingDialog = activity.supportFragmentManager
                        .findFragmentByTag("DialogAskPermissionOverlay")

                    // The tag lookup keeps repeated taps from showing a second dialog while one is
                    // already added.
                    if (existingDialog == null || !existingDialog.isAdded) {
                        val onAccept = BaseActivityLambda(activity, 1)
                        val onDeny = BaseActivityLambda(activity, 2)

                        DialogAskPermissionOverlay()
                            .apply {
                                onAcceptCallback = onAccept::invoke
                                onDenyCallback = onDeny::invoke
                            }
                            .show(
                                activity.supportFragmentManager,
                                "DialogAskPermissionOverlay"
                            )
                    }
                }
                // Kinds 0 to 2 yield Unit so that every branch returns a value for the Any?
                // result.
                Unit
            }
            1 -> {
                activity.openOverlayPermissionSettings()
                Unit
            }

            2 -> {
                activity.appComponent().prefs().setIsServiceEnable(false)
                Unit
            }
            3 -> activity.viewModelStore
            else -> activity.defaultViewModelProviderFactory
        }
    }
}
