package unnamed

/** Posted after a history refresh starts (kind 1): stops the pull-to-refresh spinner. */
class DelayedBindingTask(private val binding: FragmentHistoryGroupChatBinding, private val kind: Int) : Runnable {
    override fun run() {
        binding.swipeHistory.isRefreshing = false
    }
}
