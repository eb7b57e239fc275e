package unnamed

import android.provider.Settings
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment

/**
 * The prompt screen's floating quick-action button (kind 0), as BaseActivityLambda kind 0 does it
 * for a screen: with overlay permission it flips "is_service_enable_key" (the base activity starts
 * or stops the service from that flag); without it, the screen's permission dialog opens, whose
 * accept asks for the permission.
 */
class FragmentBindingAction(
    private val fragment: MainPromtFragment,
    private val binding: MainPromptBinding,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val prefs = fragment.diComponent.preferenceStore
        if (Settings.canDrawOverlays(fragment.requireContext())) {
            prefs.setIsServiceEnable(!prefs.sharedPreferences.getBoolean("is_service_enable_key", false))
        } else {
            val dialog = fragment.askPermissionDialog ?: return
            // The added check stops a second dialog stacking over one already shown.
            if (!dialog.isAdded) dialog.show(fragment.childFragmentManager, "DialogAskPermissionOverlay")
        }
    }
}
