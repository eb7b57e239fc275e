package unnamed

import com.talsania.aiassistant.ui.customview.typerwriter.TypeWriterTextView
import com.talsania.aiassistant.ui.dialogs.DialogInstructChatSpecial

/** A posted follow-up: kind 27 tells the dialog's typewriter listener that typing has finished. */
class DelayedAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    override fun run() {
        (first as DialogInstructChatSpecial).typeWriterListener.onTypeFinished(second as TypeWriterTextView)
    }
}
