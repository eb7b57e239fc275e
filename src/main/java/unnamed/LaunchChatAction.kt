/*
 * Captures a chat fragment and an intent as a no-argument action that, when run, starts the
 * fragment's chat-activity launcher with that intent.
 */
package unnamed

import android.content.Intent

import com.talsania.aiassistant.ui.fragments.mainactivities.ChatMainFragment

/**
 * Only references are captured, so any change made to the intent after construction is what gets
 * launched. The fragment is kept alive for as long as this action is held.
 */
class LaunchChatAction(
    @JvmField val fragment: ChatMainFragment,
    @JvmField val intent: Intent,
    @JvmField val index: Int
) : () -> Unit {

    // Every index launches the chat activity with the given intent
    override fun invoke() {
        when (index) {
            0 -> fragment.launcherChatActivity.launch(intent)
            1 -> fragment.launcherChatActivity.launch(intent)
            2 -> fragment.launcherChatActivity.launch(intent)
            3 -> fragment.launcherChatActivity.launch(intent)
            4 -> fragment.launcherChatActivity.launch(intent)
            5 -> fragment.launcherChatActivity.launch(intent)
            6 -> fragment.launcherChatActivity.launch(intent)
            7 -> fragment.launcherChatActivity.launch(intent)
            8 -> fragment.launcherChatActivity.launch(intent)
            9 -> fragment.launcherChatActivity.launch(intent)
            10 -> fragment.launcherChatActivity.launch(intent)
            else -> fragment.launcherChatActivity.launch(intent)
        }
    }
}
