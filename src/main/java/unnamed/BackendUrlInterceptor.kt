package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The one setting that points the app's requests elsewhere: when the system property
 * `aiassistant.backend.url` is set (e.g. http://127.0.0.1:8080), scheme, host and port of every
 * request are replaced by it and the path is kept; unset, requests go where the code names them.
 */
object BackendUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val base = System.getProperty("aiassistant.backend.url")?.takeIf { it.isNotEmpty() }?.toHttpUrl()
            ?: return chain.proceed(chain.request())
        val url = chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
