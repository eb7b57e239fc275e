/*
 * Sends a prompt-creation request through the repository's API service and reports the outcome
 * through the repository's observable values. Any returned response clears the edit-loading flag.
 * A successful body with code 200 publishes its data to the group-chat value. Socket and other I/O
 * failures set the failure flag, while any other exception only clears the loading flag.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ReqCreatPrompt
import com.talsania.aiassistant.datas.models.ResCreatePromt
import java.io.IOException
import java.net.SocketException

class PutEditPromptJob(
    private val viewModel: ChatRepository,
    private val prompt: String,
    private val request: ReqCreatPrompt
) {
    suspend operator fun invoke() {
        try {
            val response = viewModel.chatApiService.createPrompt(prompt, request)
            LogUtils.d("response putEditPrompt: $response")
            viewModel.loadingPromptEdit.value = false
            if (response.isSuccessful) {
                val responseBody: ResCreatePromt? = response.body()
                LogUtils.d("responseBody putEditPrompt: $responseBody")
                responseBody?.let {
                    if (it.code == 200) {
                        viewModel.loadingGroupChat.value = it.data
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
            viewModel.promptEditFailed.value = true
        } catch (e: IOException) {
            e.printStackTrace()
            viewModel.promptEditFailed.value = true
        } catch (e: Exception) {
            viewModel.loadingPromptEdit.value = false
            e.printStackTrace()
        }
    }
}
