package unnamed

import com.talsania.aiassistant.ui.activities.ChatActivity
import java.io.File

/**
 * createConversation's answer when a PDF is picked (kind 0) or shared in (kind 1) before the chat
 * has a conversation: the new id becomes the chat's and [file] is uploaded into it (the upload's
 * answer goes to ChatActivityObserver case 6 or 8). No id drops the attachment.
 */
class PdfConversationCreatedCallback(private val activity: ChatActivity, private val file: File, private val kind: Int) : (String?) -> Unit {
    override fun invoke(newConversationId: String?) {
        val repository = activity.viewModel
        if (newConversationId.isNullOrEmpty()) {
            repository.fileType.setValue(MessageType.NONE)
            return
        }
        activity.conversationId = newConversationId
        activity.appComponent().chatSession.idConversation.setValue(newConversationId)
        repository.uploadPdf(newConversationId, file, ChatActivityObserver(activity, if (kind == 0) 6 else 8))
    }
}
