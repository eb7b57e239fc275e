/*
 * Fetches a group's new messages and mirrors the result into the repository's LiveData and the
 * chat session. On an HTTP success the loading flag is cleared. A body code of 200 stores the data
 * and adds each message, or clears the group chat when the list is null or empty. Any other code
 * stores empty Data and clears the chat. An HTTP failure sets the error flag.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ResMessageNew
import java.io.IOException
import java.net.SocketException

class SendGroupMessageTask(
    private val repository: ChatRepository,
    private val groupId: String,
) {

    suspend fun run() {
        try {
            val response = repository.chatApiService.getNewMessages(groupId)
            val resBody = response.body()

            // When the call fails, the loading flag is reset and the error flag is set.
            if (response.isSuccessful) {
                repository.loadingLiveData.value = false

                // A null body also takes the else branch.
                if (resBody?.code == 200) {
                    val dataPrompts = resBody.data
                    repository.loadingPrompts.value = dataPrompts
                    val chatListPrompts = dataPrompts.messages
                    if (!chatListPrompts.isNullOrEmpty()) {
                        // The loop runs over a copy of the list.
                        ArrayList(chatListPrompts).forEach { dialogPrompt ->
                            repository.dataManager().chatSession.addGroupChatMessage(dialogPrompt)
                        }
                    } else {
                        repository.dataManager().chatSession.clearGroupChat()
                    }
                } else {
                    repository.loadingPrompts.value = ResMessageNew.Data()
                    repository.dataManager().chatSession.clearGroupChat()
                }
            } else {
                repository.loadingLiveData.value = false
                repository.errorLiveData.value = true
            }
        } catch (e: SocketException) {
            e.printStackTrace()
            repository.errorLiveData.value = true
        } catch (e: IOException) {
            e.printStackTrace()
            repository.errorLiveData.value = true
        } catch (e: Exception) {
            repository.loadingPrompts.value = ResMessageNew.Data()
            repository.loadingLiveData.value = false
            e.printStackTrace()
        }
    }

}
