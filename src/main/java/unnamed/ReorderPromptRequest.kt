package unnamed

import com.talsania.aiassistant.datas.models.ReqReorderPrompt
import java.io.IOException
import java.net.SocketException

/**
 * Sends the new prompt order. Only a successful HTTP response whose body code is 200 publishes its
 * data to loadingPromptReorder. Socket and other I/O failures set reorderError, and any other
 * exception is only printed.
 */
suspend fun reorderPromptRequest(
    repository: ChatRepository,
    body: ReqReorderPrompt,
) {
    try {
        val response = repository.apiService.reorderPrompts(
            "https://app.example/aieverywhere/api/v1/category/reorder/prompts_in_category",
            body
        )
        logBread("response reorderPrompt: $response")
        if (response.response.isSuccessful) {
            val responseBody = response.body
            logBread("responseBody reorderPrompt: $responseBody")
            responseBody?.let {
                if (it.code == 200) {
                    logEvent("adr_reorder_prompt_success")
                    repository.loadingPromptReorder.set(it.data)
                }
            }
        }
    } catch (e: SocketException) {
        e.printStackTrace()
        repository.reorderError.set(true)
    } catch (e: IOException) {
        e.printStackTrace()
        repository.reorderError.set(true)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
