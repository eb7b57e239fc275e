/*
 * Sends the prompt to the chat API's duplicatePrompt and publishes the body's data as the new
 * conversation only when the HTTP call succeeds and the body reports code 200. Network failures
 * raise the error flag, while other exceptions are only logged.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ReqCreatPrompt
import com.talsania.aiassistant.datas.models.ResCreatePromt
import java.io.IOException
import java.net.SocketException

suspend fun createPromptCoroutine(
    repository: ChatRepository,
    promptText: String,
    requestBody: ReqCreatPrompt
) {
    try {
        repository.loadingPromptCreate.value = false

        val response = repository.chatApiService.duplicatePrompt(promptText, requestBody)

        if (response.isSuccessful) {
            val saved = response.body() as ResCreatePromt?

            if (saved != null && saved.code == 200) {
                repository.loadingNewConversation.value = saved.data
            }
        }
    } catch (e: SocketException) {
        // SocketException is itself an IOException, so this branch and the next do the same thing.
        e.printStackTrace()
        repository.promptCreateError.value = true
    } catch (e: IOException) {
        e.printStackTrace()
        repository.promptCreateError.value = true
    } catch (e: Exception) {
        repository.loadingPromptCreate.value = false
        e.printStackTrace()
    }
}
