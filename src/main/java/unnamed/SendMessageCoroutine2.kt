/*
 * Builds a user message for a group chat from the conversation id, chat id and uri, then hands it
 * to the view model's addGroupChatMessage.
 */
package unnamed

import android.net.Uri
import com.talsania.aiassistant.datas.models.ResMessageNew

class SendMessageCoroutine2(private val text: String?, private val conversationId: String, private val uri: Uri, private val chatId: String, private val repository:GroupChatViewModel){

    public fun send() {
        val type: String = (if (text == null || text.length == 0) "TEXT" else "IMAGE") as String
        // The id joins the conversation id and the current millisecond; for example, conversation
        // abc at 1700 gives abc1700.
        val messageId = conversationId + System.currentTimeMillis()

        val message: ResMessageNew.Message = ResMessageNew.Message(
            messageId,
            conversationId,
            "user",
                type,
            chatId,
            System.currentTimeMillis(),
            uri.toString()
        )

        repository.addGroupChatMessage(message)

    }
}
