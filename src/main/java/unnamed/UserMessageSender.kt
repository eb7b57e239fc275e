package unnamed

import android.net.Uri

/**
 * What a send does once its conversation was created: given the new conversation's id (null when
 * it could not be created, which sets errorLiveData, ends the typing row and sends nothing).
 */
class UserMessageSender(
    private val service: GroupChatViewModel,
    private val imageBase64: String?,
    private val uri: Uri,
    private val content: String,
    private val promptId: String,
    private val isReAsk: Boolean
) : (String?) -> Unit {
    /**
     * Marks this id as the open conversation, posts the user's message locally, flags that a
     * reply is awaited, then sends the text to the API, in that order.
     */
    override fun invoke(id: String?) {
        if (id.isNullOrEmpty()) {
            service.errorLiveData.value = true
            service.isLoading.value = false
            return
        }
        service.loadingLiveData.value = id
        // The message id is the conversation id with the current millis appended; an image makes
        // it an IMAGE message.
        SendMessageCoroutine2(imageBase64, id, uri, content, service).send()
        service.resultLiveData.value = true
        service.callApiViewModel.sendMessage(
            id, "", content,
            imageBase64 ?: "", promptId, isReAsk, { }
        ) { reply -> service.onAssistantReply(reply, imageBase64) }
    }
}
