package unnamed

import android.provider.Settings
import com.talsania.aiassistant.ui.activities.ChatActivity

/**
 * The chat screen's answers to its dialogs. Kind 0 accepts the quick-action offer: with overlay
 * permission quick action is switched on; without it the permission is asked for first
 * (ChatClickHandler 11).
 */
class ChatActionHandler(private val activity: ChatActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                if (Settings.canDrawOverlays(activity)) {
                    activity.appComponent().prefs().setIsServiceEnable(true)
                } else {
                    ChatClickHandler(activity, 11).invoke()
                }
            }
        }
    }
}
