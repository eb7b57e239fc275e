package unnamed

import android.net.Uri
import com.talsania.aiassistant.datas.models.ResMessageNew

class GroupChatViewModel (val callApiViewModel: ChatRepository):BaseViewModel2(){
    val loadingLiveData = LiveDataHolder()
    val errorLiveData = LiveDataHolder()
    val resultLiveData = LiveDataHolder()

    val groupMessages = mutableStateFlowOf(arrayListOf<ResMessageNew.Message>())

    fun addGroupChatMessage(newMessage: ResMessageNew.Message){
        // Builds a new list instead of mutating the current value, so anyone holding the old list
        // never sees it change.
        val currentList = ArrayList(groupMessages.value)
        currentList.add(newMessage)
        groupMessages.updateState(null,currentList)
    }

    fun reAskMessage(dataReAsk: ResMessageNew.Message, imageBase64: String, isEditReAsk: Boolean) =
        CoroutineLauncher.launch(
            viewModelScopeOf(this),
            null,
            MinusMessageSuspendLambda(this, imageBase64, dataReAsk, isEditReAsk, null),
            3
        )

    /**
     * Publishes a fresh empty list rather than clearing the shared one in place.
     */
    fun clearGroupChat(){
        val currentList = (ArrayList<ResMessageNew.Message>())
        groupMessages.updateState(null,currentList)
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
        CoroutineLauncher.launch(
            viewModelScopeOf(this),
            null,
            SendMessageCoroutine4(
                this,
                content,
                uri_image,
                promptId,
                imageBase64,
                isReAsk,
                null
            ),
            3
        )
}
