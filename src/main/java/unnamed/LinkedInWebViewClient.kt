/*
 * Watches WebView navigation during LinkedIn authorization. URLs that start with the redirect URL
 * from resources are consumed, and when one contains "code", its code parameter is passed to a
 * task on Dispatchers.Default. All other URLs load normally.
 */
package unnamed

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.talsania.aiassistant.R
import com.talsania.aiassistant.utils.thirdpartylogin.LinkedInAuthorizationActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

class LinkedInWebViewClient(private val activity: LinkedInAuthorizationActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()

        with(activity) {
            if (url.startsWith(getString(R.string.login_redirect_url))) {
                val uri = Uri.parse(request.url.toString())

                if (request.url.toString().contains("code")) {
                    // The contains check looks at the whole URL, so the parameter can be absent
                    // and an empty string gets passed on.
                    val authorizationCode: String = uri.getQueryParameter("code") ?: ""
                    CoroutineBuilders.launch(GlobalScope, Dispatchers.Default, SuspendTask(authorizationCode, activity, null), 2)
                }

                // Returning true stops the WebView from loading the redirect URL.
                return true
            }

            return false
        }
    }
}
