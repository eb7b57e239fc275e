package unnamed

import androidx.core.widget.NestedScrollView
import com.talsania.aiassistant.ui.fragments.mainactivities.HistoryGroupChatFragment

/**
 * Paging of the history list: when the scroll reaches the bottom, the next [pageSize] stored
 * conversations are added.
 */
class HistoryListener(private val fragment: HistoryGroupChatFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.run {
            val child = v.getChildAt(0) ?: return
            if (scrollY < child.measuredHeight - v.measuredHeight || isLoading) return
            if (conversationItems.size >= historyList.size) return
            isLoading = true
            currentPage++
            conversationItems.addAll(historyList.drop(conversationItems.size).take(pageSize))
            adapterGroupChat.setItems(ArrayList(conversationItems))
            isLoading = false
        }
    }
}
