package unnamed

import android.net.Uri
import com.google.gson.Gson
import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.datas.models.ResQuestionGPT
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The chat screen's conversation: its messages, the open conversation's id, and the send and
 * re-ask flows through the [ChatRepository].
 */
class GroupChatViewModel (val callApiViewModel: ChatRepository):BaseViewModel2(){
    /** The open conversation's id (a String); unset or empty until the first send creates one. */
    val loadingLiveData = LiveDataHolder<Any?>()
    /** Set true when a conversation could not be created or a reply could not be read. */
    val errorLiveData = LiveDataHolder<Any?>()
    /** True while a reply is awaited, false once it came. */
    val resultLiveData = LiveDataHolder<Any?>()

    val groupMessages = MutableStateFlow(arrayListOf<ResMessageNew.Message>())

    fun addGroupChatMessage(newMessage: ResMessageNew.Message){
        // Builds a new list instead of mutating the current value, so anyone holding the old list
        // never sees it change.
        val currentList = ArrayList(groupMessages.value)
        currentList.add(newMessage)
        groupMessages.value = currentList
    }

    fun reAskMessage(dataReAsk: ResMessageNew.Message, imageBase64: String, isEditReAsk: Boolean) =
        scope.launch { minusMessageSuspendLambda(this@GroupChatViewModel, imageBase64, dataReAsk, isEditReAsk) }

    /**
     * Publishes a fresh empty list rather than clearing the shared one in place.
     */
    fun clearGroupChat(){
        val currentList = (ArrayList<ResMessageNew.Message>())
        groupMessages.value = currentList
    }
    /**
     * The defaults mean no image (empty base64, Uri.EMPTY) and a first ask rather than a re-ask.
     */
    fun sendMessage(
        content: String,
        imageBase64: String = "",
        promptId: String,
        isReAsk: Boolean = false,
        uri_image: Uri = Uri.EMPTY
    ) =
        scope.launch { sendMessageCoroutine4(content, uri_image, promptId, imageBase64, isReAsk) }

    /**
     * The repository's answer to a send: the reply as ResQuestionGPT.Data JSON becomes an
     * assistant message (typed IMAGE when the question carried an image). A reply that is not
     * that JSON (the server's error message, or "" when the call failed) adds nothing and sets
     * [errorLiveData]. Either way the wait is over and the chat screen's typing row goes.
     */
    fun onAssistantReply(reply: String, imageBase64: String?) {
        val data = try {
            Gson().fromJson(reply, ResQuestionGPT.Data::class.java)
        } catch (e: Exception) {
            null
        }
        if (data == null || data.message_id.isEmpty()) {
            errorLiveData.value = true
        } else {
            val type = if (imageBase64.isNullOrEmpty()) "TEXT" else "IMAGE"
            addGroupChatMessage(
                ResMessageNew.Message(data.message_id, data.conversation_id, data.role, type, data.content, data.timestamp)
            )
        }
        resultLiveData.value = false
        isLoading.value = false
    }

    /** The chat screen's name for the open conversation's id ([loadingLiveData]). */
    val idConversation get() = loadingLiveData
    /** The message the chat screen is working on; the screen clears it when a chat starts or ends. */
    val currentMessage = LiveDataHolder<Any?>()
    /** Empties the session's messages for a new chat. */
    fun reset() = clearGroupChat()
}
