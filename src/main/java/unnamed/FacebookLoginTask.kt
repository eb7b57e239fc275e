package unnamed

import com.talsania.aiassistant.datas.models.ReqLoginFacebook
import com.talsania.aiassistant.datas.models.ResLoginBasic
import java.io.IOException
import java.net.SocketException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The Facebook login: posts [request] to the auth/facebook endpoint. The reply (code -1 when the
 * call fails) goes to loadingCategoryList, the login result the sign-in screen observes, as the
 * Google login's does; a network failure ends the loading state and sets networkError.
 */
class FacebookLoginTask(
    private val viewModel: ChatRepository,
    private val request: ReqLoginFacebook,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = viewModel.chatApiService.loginFacebook("https://api.example/aieverywhere/api/v1/auth/facebook", request)
            if (response.isSuccessful) {
                viewModel.loadingCategoryList.setValue(response.body() ?: ResLoginBasic())
                Analytics.logEvent("adr_login_facebook_success")
            } else {
                viewModel.isLoading.setValue(false)
                viewModel.loadingCategoryList.setValue(ResLoginBasic(-1))
            }
        } catch (e: SocketException) {
            e.printStackTrace()
            viewModel.isLoading.setValue(false)
            viewModel.networkError.setValue(true)
        } catch (e: IOException) {
            e.printStackTrace()
            viewModel.isLoading.setValue(false)
            viewModel.networkError.setValue(true)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.isLoading.setValue(false)
            viewModel.loadingCategoryList.setValue(ResLoginBasic(-1))
        }
    }
}
