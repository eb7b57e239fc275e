package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Taps on the chat screen's input area (ChatActivity.setupListeners): 0 (delete-all button) clears
 * the message box, 1 (the box's card) focuses it and opens the keyboard, 2 and 3 (the row of
 * selected chat settings and the list in it) open the chat settings as the settings button does.
 */
class ChatInputClickAction(private val binding: ActivityChatBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> binding.edtMessage.setText("")
            1 -> {
                binding.edtMessage.requestFocus()
                val imm = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.edtMessage, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> binding.btnChatSetting.performClick()
        }
    }
}
