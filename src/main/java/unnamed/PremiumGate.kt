package unnamed

import android.content.Intent
import com.talsania.aiassistant.ui.activities.ChatActivity
import java.lang.ref.WeakReference

/**
 * Opens the system image picker for the chat screen (its premium users' "chat with an image").
 * The picked image comes back through the screen's imageResultLauncher to
 * ChatActivityResultHandler case 0, which stores and previews it as [request]'s [onPicked]
 * (ChatActivityObserver case 7) would; nothing happens once the screen is gone.
 */
class PremiumGate(private val activityRef: WeakReference<ChatActivity>) {
    fun request(onPicked: (Any?) -> Unit) {
        val activity = activityRef.get() ?: return
        activity.imageResultLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
    }
}
