package unnamed

import okhttp3.Interceptor
import okhttp3.Response

object AuthInterceptor : Interceptor {
    var token: String = "guest_user"
        private set

    fun setToken(newToken: String) {
        LogUtils.d("SocialServiceInterceptor", "old token: $token")
        // An empty token falls back to guest_user rather than producing a bare "Bearer ".
        token = if (newToken.isNotEmpty()) "Bearer $newToken" else "guest_user"
        AppComponent().prefs().saveAccessToken(newToken)
        LogUtils.d("SocialServiceInterceptor", "new token: $token")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Requests that carry a No-Authentication header are sent unchanged.
        if (request.header("No-Authentication") == null && token.isNotEmpty()) {
            val newRequestBuilder = request.newBuilder()
            newRequestBuilder.header("accept", "application/json")
            newRequestBuilder.header("access-token", token)
            request = newRequestBuilder.build()
        }
        return chain.proceed(request)
    }
}
