/*
 * Deletes a conversation through the chat API and reports the outcome only through the
 * repository's LiveData fields. A successful response whose body has code 200 is posted to
 * deleteConversationLiveData. Any other body posts ResultCreateConversation(-1) and clears the
 * saved conversation list. A response that is not successful posts nothing.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ResultCreateConversation
import java.io.IOException
import java.net.SocketException

suspend fun ChatRepository.deleteConversation(conversationId: String) {
        try {
            val response = chatApiService.deleteConversation(conversationId)
            if (response.isSuccessful) {
                loadingLiveData.postValue(false)
                val responseBody = response.body() as ResultCreateConversation?
                "responseBody onDeleteConversation: $responseBody"
                if (responseBody != null && responseBody.code == 200
                ) {
                    Analytics.logEvent("adr_delete_conversation")
                    deleteConversationLiveData.postValue(responseBody)
                } else {
                    deleteConversationLiveData.postValue(ResultCreateConversation(-1))
                    dataManager().preferences().saveAllConversations("")
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
            errorLiveData.postValue(true)
        } catch (e: IOException) {
            e.printStackTrace()
            errorLiveData.postValue(true)
        } catch (e: Exception) {
            // Catches any other failure, including a body that fails the cast to
            // ResultCreateConversation, and reports it as a -1 result.
            deleteConversationLiveData.postValue(ResultCreateConversation(-1))
            loadingLiveData.postValue(false)
            e.printStackTrace()
        }
    }
