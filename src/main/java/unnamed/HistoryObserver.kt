package unnamed

import com.google.gson.Gson
import com.talsania.aiassistant.datas.models.ConversationData
import com.talsania.aiassistant.datas.models.ResGetAllConversation
import com.talsania.aiassistant.ui.fragments.mainactivities.HistoryGroupChatFragment

/**
 * The history screen's observers, by kind: 1 the premium flag (premium hides the premium entry and
 * the ad), 2 a failed conversation fetch, 3 the stored conversations (JSON), 4 the loading flag.
 */
class HistoryObserver(private val fragment: HistoryGroupChatFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.run {
            when (kind) {
                1 -> if (value as Boolean) {
                    binding.layoutPremium.gone()
                    binding.layoutAds.gone()
                } else {
                    binding.layoutPremium.visible()
                    showBanner()
                }
                2 -> if (value == true) binding.swipeHistory.isRefreshing = false
                3 -> {
                    val source = value as String?
                    historyList.clear()
                    if (!source.isNullOrEmpty()) {
                        val conversation = Gson().fromJson(source, ResGetAllConversation::class.java)
                        // Newest first.
                        conversation?.data?.conversations_history?.asReversed()?.forEach {
                            historyList.add(ConversationData(conversationId = it.conversation_id, conversationName = it.conversation_name ?: "", timestamp = it.timestamp))
                        }
                    }
                    // The first page is shown again; HistoryListener adds the next ones on scroll.
                    currentPage = 0
                    conversationItems.clear()
                    conversationItems.addAll(historyList.take(pageSize))
                    adapterGroupChat.setItems(ArrayList(conversationItems))
                    if (conversationItems.isEmpty()) binding.layoutEmptyView.visible() else binding.layoutEmptyView.gone()
                    binding.swipeHistory.isRefreshing = false
                }
                else -> binding.swipeHistory.isRefreshing = value == true
            }
        }
    }
}
