/*
 * Sends a rename request through the repository's chat API service and reports the outcome through
 * the repository's holders. A successful HTTP response clears the rename loading flag; then a body
 * with code 200 is logged to analytics and posted to loadingChatSettings, while a missing body or
 * another code posts ResUpdateConversation(-1). A response that is not successful sets nothing.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ReqUpdateNameConver
import com.talsania.aiassistant.datas.models.ResUpdateConversation
import java.io.IOException
import java.net.SocketException

suspend fun renameConversation(repository: ChatRepository, input: ReqUpdateNameConver) {
    try {
        val response = repository.chatApiService.updateConversationName("https://app.example/aieverywhere/api/v1/conversation/", input)
        if (response.isSuccessful) {
            repository.renameLoadingFlag.setValue(false)
            val body = response.body()
            LogUtils.d("responseBody createNewConversation: $body")
            if (body != null && body.code == 200) {
                Analytics.logEvent("adr_rename_conversation")
                repository.loadingChatSettings.setValue(body)
            } else {
                repository.loadingChatSettings.setValue(ResUpdateConversation(-1))
            }
        }
    } catch (e: SocketException) {
        e.printStackTrace()
        repository.renameErrorFlag.setValue(true)
    } catch (e: IOException) {
        e.printStackTrace()
        repository.renameErrorFlag.setValue(true)
    } catch (e: Exception) {
        repository.renameLoadingFlag.setValue(false)
        e.printStackTrace()
    }
}
