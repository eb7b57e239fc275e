/*
 * Requests a prompt by id through the repository's chat API. When the HTTP call succeeds and the
 * body carries code 200, it logs an analytics event and publishes the body's data to
 * deletedPrompts. Socket and other I/O failures set deleteError; any other exception is only
 * printed.
 */
package unnamed

import java.io.IOException
import java.net.SocketException

class DeletePromptAction(
    val viewModel: ChatRepository,
    val promptId: String
) {

    suspend fun execute() {
        try {
            val response = viewModel.chatApiService.getPrompt(promptId)
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    if (body.code == 200) {
                        Analytics.logEvent("adr_delete_prompt_success")
                        viewModel.deletedPrompts.value = body.data
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
            viewModel.deleteError.value = true
        } catch (e: IOException) {
            e.printStackTrace()
            viewModel.deleteError.value = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
