package unnamed

import android.content.Intent
import com.talsania.aiassistant.datas.models.ConversationData
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.fragments.mainactivities.HistoryGroupChatFragment

/**
 * A tapped history row (kind 18) opens its conversation in ChatActivity, after the interstitial,
 * through the screen's chat launcher (LambdaDispatcher branch 17), as the chat home does.
 */
class FragmentItemAction(private val fragment: HistoryGroupChatFragment, private val kind: Int) : ConversationClickListener {
    override fun onConversationClick(data: Any) {
        val conversation = data as ConversationData
        val intent = Intent(fragment.requireContext(), ChatActivity::class.java)
        intent.putExtra("conversationIdIntent", conversation.conversationId)
        intent.putExtra("promptIdConvertsation", conversation.prompt_id)
        val launch = LambdaDispatcher(17, fragment, intent)
        fragment.launchAfterAd { launch() }
    }
}
