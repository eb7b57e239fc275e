package unnamed

import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.ui.activities.ChatActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the chat session's messages for the chat screen (BranchingSuspendLambda site 3): each
 * new list goes to the screen's message list, which then scrolls to the latest message.
 */
class ChatSidebarSheet(val activity: ChatActivity) : FlowCollector<List<ResMessageNew.Message>> {
    override suspend fun emit(value: List<ResMessageNew.Message>) {
        activity.adapterMessage.submitData(value)
        activity.scrollToBottom()
    }
}
