/*
 * Sends a basic login request through the chat API service and reports the outcome through the
 * repository's error, loading and result holders. A successful response stores its body, or an
 * empty ResLoginBasic when the body is null, and logs an analytics event. An unsuccessful response
 * or an unexpected exception clears loading and stores ResLoginBasic(-1).
 */
package unnamed

import com.talsania.aiassistant.datas.models.ReqLoginBasic
import com.talsania.aiassistant.datas.models.ResLoginBasic
import java.io.IOException
import java.net.SocketException

class LoginBasicCoroutine(private val viewModel: ChatRepository, private val request:ReqLoginBasic){
    suspend fun invokeSuspend() {
        val error = viewModel.networkError
        val loading = viewModel.loadingLogin
        val result = viewModel.loginBasicResult
        try {
            val response =
                viewModel.chatApiService.loginBasic(
                    "https://api.example/aieverywhere/api/v1/auth/basic",
                    request
                )

            "response onLoginBasic: $response".toString()

           if (response.isSuccessful)
            {
                result.setValue((response.body() as ResLoginBasic?) ?: ResLoginBasic())
                Analytics.logEvent("adr_login_basic_success")
            }
            else {
                loading.setValue(false)
                result.setValue(ResLoginBasic(-1))
            }
        }
        catch (e:SocketException) {
            e.printStackTrace()
            error.setValue(true)
        }
        catch (e: IOException) {

            e.printStackTrace()
            error.setValue(true)
        }
        catch (e: Exception) {
            e.printStackTrace()
            loading.setValue(false)
            result.setValue(ResLoginBasic(-1))
        }

    }

}
