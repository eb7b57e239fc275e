package unnamed

import com.talsania.aiassistant.ui.activities.ChatActivity

/**
 * The typing-guide list's actions (kind 7): its rows are guide lines and the user's answers, so
 * only copy does anything; there is nothing to re-ask, cancel or view there.
 */
class TypingGuideClickListener(private val activity: ChatActivity, private val kind: Int) : MessageClickListener {
    override fun onReAskMessage(data: Any) {}

    override fun onText(data: String) {
        ClipboardUtils.copyToClipboard("", data)
    }

    override fun onCancel() {}

    override fun onImageLoaded(urlImage: String) {}
}
