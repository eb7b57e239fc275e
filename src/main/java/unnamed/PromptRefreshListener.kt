package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment

/**
 * The prompt screen's pull to refresh (kind 17): fetches the categories again; the spinner stops
 * when the load flag drops (FragmentCallback kind 8).
 */
class PromptRefreshListener(
    private val kind: Int,
    private val fragment: MainPromtFragment,
    private val binding: MainPromptBinding
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.swipeRefreshLayout.isRefreshing = true
        fragment.getViewModel().getCategories()
    }
}
