package unnamed

import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.ui.dialogs.DialogAskPermissionOverlay

/**
 * kind 0 toggles the service or asks for overlay permission, 1 requests permission, 2 turns the
 * service off, 3 returns the view model store, and any other value returns the default factory.
 */
class BaseActivityLambda(private val activity: BaseActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                if (isOverlayPermissionGranted(activity)) {
                    // Writes the inverse of "is_service_enable_key", which defaults to false. So
                    // with nothing stored, the first call enables the service.
                    activity
                        .dataManager()
                        .preferences()
                        .setServiceEnabled(
                            !activity
                                .dataManager()
                                .preferences()
                                .sharedPreferences
                                .getBoolean("is_service_enable_key", false)
                        )
                } else {
                    val existingDialog = activity.supportFragmentManager
                        .findFragmentByTag("DialogAskPermissionOverlay")

                    // The tag lookup stops a second permission dialog from stacking over one that
                    // is already added.
                    if (existingDialog == null || !existingDialog.isAdded) {
                        val onAccept = BaseActivityLambda(activity, 1)
                        val onDeny = BaseActivityLambda(activity, 2)

                        DialogAskPermissionOverlay()
                            .apply {
                                onAcceptCallback = onAccept
                                onDenyCallback = onDeny
                            }
                            .show(
                                activity.supportFragmentManager,
                                "DialogAskPermissionOverlay"
                            )
                    }
                }
                Unit
            }
            1 -> {
                activity.requestOverlayPermission()
                Unit
            }

            // Denying the permission forces the service flag off.
            2 -> {
                activity.dataManager().preferences().setServiceEnabled(false)
                Unit
            }
            3 -> activity.viewModelStore
            else -> activity.defaultViewModelProviderFactory
        }
    }
}
