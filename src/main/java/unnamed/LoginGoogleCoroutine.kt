package unnamed

import com.talsania.aiassistant.datas.models.ReqLoginGoogle
import com.talsania.aiassistant.datas.models.ResLoginBasic
import java.io.IOException
import java.net.SocketException

/**
 * Gọi API đăng nhập Google.
 *
 * - Gọi API loginGoogle trong try/catch.
 * - Nếu response success thì cập nhật loadingCategoryList và log login success.
 * - Nếu response không success hoặc exception thì cập nhật loading/error tương ứng.
 */
suspend fun ChatRepository.loginWithGoogle(request: ReqLoginGoogle) {
    // Network errors set only errorGoogleLogin and leave the loading flags and result alone; any
    // other exception is handled like a non-success response.
    try {
        val response = chatApiService.loginGoogle("https://api.backend.example/aieverywhere/api/v1/auth/google", request)
        LogUtils.d("response onLoginWithGoogle: $response")
        if (response.isSuccessful) {
            // A successful response with no body still posts a default ResLoginBasic.
            loadingCategoryList.value = response.body() ?: ResLoginBasic()
            Analytics.logEvent("adr_login_google_success")
        } else {
            loadingGoogleLogin.value = false
            // -1 is posted as the failed-login result.
            loadingCategoryList.value = ResLoginBasic(-1)
        }
    } catch (e: SocketException) {
        e.printStackTrace()
        errorGoogleLogin.value = true
    } catch (e: IOException) {
        e.printStackTrace()
        errorGoogleLogin.value = true
    } catch (e: Exception) {
        e.printStackTrace()
        loadingGoogleLogin.value = false
        loadingCategoryList.value = ResLoginBasic(-1)
    }
}
