/*
 * Posts a prompt reorder through the repository's API service and publishes the outcome into the
 * repository. Returned data goes into loadingPromptReorder on success, and true goes into
 * reorderError on network failure.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ReqReorderPrompt
import java.io.IOException
import java.net.SocketException

suspend fun reorderPromptRequest(
    repository: ChatRepository,
    body: ReqReorderPrompt,
) {
    try {
        val response = repository.chatApiService.reorderPrompts(
            "https://app.example/aieverywhere/api/v1/category/reorder/prompts_in_category",
            body
        )
        LogUtils.d("response reorderPrompt: $response")
        if (response.isSuccessful) {
            val responseBody = response.body()
            LogUtils.d("responseBody reorderPrompt: $responseBody")
            responseBody?.let {
                // Both an HTTP success and a body code of 200 are needed; anything else publishes
                // nothing and sets no error.
                if (it.code == 200) {
                    Analytics.logEvent("adr_reorder_prompt_success")
                    repository.loadingPromptReorder.setValue(it.data)
                }
            }
        }
    } catch (e: SocketException) {
        e.printStackTrace()
        repository.reorderError.setValue(true)
    } catch (e: IOException) {
        e.printStackTrace()
        repository.reorderError.setValue(true)
    } catch (e: Exception) {
        // Other exceptions are only printed and leave reorderError untouched.
        e.printStackTrace()
    }
}
