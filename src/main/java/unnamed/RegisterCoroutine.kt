/*
 * Posts a register request; a successful response with a body is published to loadingSettings and
 * ends loadingRegister, while an unsuccessful response or missing body publishes nothing.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ReqRegister
import com.talsania.aiassistant.datas.models.ResRegister
import java.io.IOException
import java.net.SocketException

suspend fun ChatRepository.registerCoroutine(body: ReqRegister) {
    try {
        val response = chatApiService.register("https://app.example/assistant/api/v1/auth/register", body)
        if (response.isSuccessful) {
            response.body()?.let {
                loadingSettings.setValue(it)
                loadingRegister.setValue(false)
            }
        }
    } catch (e: SocketException) {
        e.printStackTrace()
        registerError.setValue(true)
    } catch (e: IOException) {
        e.printStackTrace()
        registerError.setValue(true)
    } catch (e: Exception) {
        // Network errors set registerError; any other exception instead publishes ResRegister(-1)
        // and clears loadingRegister.
        e.printStackTrace()
        loadingSettings.setValue(ResRegister(-1))
        loadingRegister.setValue(false)
    }

}
