package unnamed

import android.content.res.ColorStateList

/**
 * Kind 0 ends the chat screen's sending state (ChatActivityObserver case 2 set it): the progress
 * goes away and the send button is enabled with its own colour back.
 */
class ChatUiRunnable(private val binding: ActivityChatBinding, private val kind: Int) : Runnable {
    override fun run() {
        binding.progressBarIndeterminate.hide()
        binding.sendBtn.isEnabled = true
        binding.sendBtn.backgroundTintList = null as ColorStateList?
    }
}
