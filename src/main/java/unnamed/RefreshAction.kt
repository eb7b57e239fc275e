package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talsania.aiassistant.ui.fragments.mainactivities.HistoryGroupChatFragment

/**
 * The history screen's pull to refresh (kind 15): fetches the conversations again. As in
 * refreshConversation, the spinner is stopped 3000 ms later at the latest.
 */
class RefreshAction(
    private val kind: Int,
    private val fragment: HistoryGroupChatFragment,
    private val binding: FragmentHistoryGroupChatBinding
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.swipeHistory.isRefreshing = true
        fragment.viewModel.getGroupChats()
        fragment.mainHandler.postDelayed(DelayedBindingTask(binding, 1), 3000L)
    }
}
