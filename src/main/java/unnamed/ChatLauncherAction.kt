/*
 * Launches the given intent through the fragment's chat activity launcher when invoked. Every
 * mode, 0 to 3 and any other value, takes the same launch path, so mode does not change the
 * result.
 */
package unnamed

import android.content.Intent
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment

class ChatLauncherAction(
    val fragment: MainPromtFragment,
    val intent: Intent,
    val mode: Int,
) : () -> Unit {
    override operator fun invoke() {
        when (mode) {
            0 -> fragment.launcherChatActivity.launch(intent)
            1 -> fragment.launcherChatActivity.launch(intent)
            2 -> fragment.launcherChatActivity.launch(intent)
            3 -> fragment.launcherChatActivity.launch(intent)
            else -> fragment.launcherChatActivity.launch(intent)
        }
    }
}
