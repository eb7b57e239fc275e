/*
 * Runs one of three chat-screen actions, picked by mode. Mode 0 hands work to ChatUiRunnable on
 * the UI thread, and 1 focuses the message field, opens the keyboard and scrolls down. Any other
 * value scrolls both the list and the scroll view to the end.
 */
package unnamed

import android.view.View
import android.content.Context
import android.view.inputmethod.InputMethodManager

import com.talsania.aiassistant.ui.activities.ChatActivity

class ChatActivityRunnable(
    val activity: ChatActivity,
    val binding: ChatBinding,
    val mode: Int
) : Runnable {

    /**
     * Swaps the argument order and fixes mode to 1, the focus-and-keyboard path.
     */
    constructor(binding: ChatBinding, activity: ChatActivity) : this(activity, binding, 1)

    override fun run() {
        when (mode) {
            // Hands the work over to the UI thread
            0 -> activity.runOnUiThread(ChatUiRunnable(binding, 0))
            // Focuses the input field and opens the soft keyboard
            1 -> {
                binding.edtMessage.requestFocus()
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(binding.edtMessage, 1)
                activity.scrollToBottom()
            }
            // Scrolls the message list to its end
            else -> {
                // Targets position messages.size, one past the last index; for example, 10
                // messages scroll toward position 10. The activity's binding is cast to
                // ChatBinding here instead of using the field.
                activity.layoutManagerMessage.smoothScrollToPosition(
                    (activity.binding as ChatBinding).rcvChatMessage,
                    null,
                    activity.messages.size
                )
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
                activity.scrollToBottom()
            }
        }
    }
}
