package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.talsania.aiassistant.datas.models.ResMessageNew
import kotlinx.coroutines.launch

class UserMessageSender(
    private val service: GroupChatViewModel,
    private val text: String?,
    private val uri: Uri,
    private val conversationId: String,
    private val modelName: String?,
    private val enableSearch: Boolean
) : (String) -> Unit {
    /**
     * Marks this id as loading, posts the user's message locally, flags a result, then sends the
     * text to the API, in that order.
     */
    override fun invoke(id: String) {
        service.loadingLiveData.h(id)
        val type =
            if (!text.isNullOrEmpty()) "IMAGE" else "TEXT"
        // The message id is the given id with the current millis appended, so repeated sends for
        // one id get distinct message ids.
        val messageWithImage = ResMessageNew.Message(
            id + System.currentTimeMillis(), id, "user",
            type, conversationId,
            System.currentTimeMillis(), uri.toString()
        )
        service.viewModelScope.launch(block = SendMessageCoroutine(service, messageWithImage, null))
        service.resultLiveData.h(true)
        service.callApiViewModel.sendMessage(
            id, "", conversationId,
            text, modelName, enableSearch, Callback(24), SuccessCallback(13, service, text)
        )
    }
}
