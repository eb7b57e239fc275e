package unnamed

import android.view.View
import com.talsania.aiassistant.ui.activities.ChatActivity

/** A tap in the chat screen's message box (kind 0) brings the conversation to its bottom. */
class MessageBoxClickListener(private val activity: ChatActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.scrollToBottom()
    }
}
