package unnamed

/**
 * Posted on the chat screen's message box once the conversation has been scrolled to its end;
 * [kind] 1 gives the box the focus, so typing can go on.
 */
class BannerHostRunnable(val binding: ActivityChatBinding, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> binding.edtMessage.requestFocus()
        }
    }
}
