package unnamed

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor that queries the "No-Authentication" entry of the request and proceeds with the request unchanged.
 */
object NoAuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        // The same Request instance goes to proceed, so later interceptors see it as built.
        val original: Request = chain.request()

        original.header("No-Authentication")

        return chain.proceed(original)
    }
}
