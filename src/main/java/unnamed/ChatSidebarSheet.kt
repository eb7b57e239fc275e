package unnamed

import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.ui.activities.ChatActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the chat session's messages for the chat screen (BranchingSuspendLambda site 3): each
 * new list becomes the screen's messages and goes to its message list, which scrolls to the latest
 * message once it shows the list.
 */
class ChatSidebarSheet(val activity: ChatActivity) : FlowCollector<List<ResMessageNew.Message>> {
    override suspend fun emit(value: List<ResMessageNew.Message>) {
        activity.messages.clear()
        activity.messages.addAll(value)
        activity.adapterMessage.submitData(value) { activity.scrollToBottom() }
    }
}
