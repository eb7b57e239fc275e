package unnamed

import com.talsania.aiassistant.ui.activities.ChatActivity

/**
 * The instruction dialog of a "chat with a PDF" (kind 7) or "chat with images" (kind 8) prompt:
 * once its text has finished writing, the matching picker opens through the screen's own buttons
 * (ChatClickHandler 8 and 7), which keep the premium check.
 */
class InstructDialogWriteListener(private val activity: ChatActivity, private val kind: Int) : WriteStatusListener {
    override fun onStatusChange(isWriting: Boolean) {
        if (isWriting) return
        ChatClickHandler(activity, if (kind == 7) 8 else 7).invoke()
    }
}
