/*
 * Runs a LinkedIn OAuth authorization page inside a WebView and reports its outcome to the calling
 * activity. onCreate inflates the layout, attaches a LinkedInWebViewClient bound to this activity,
 * and loads the authorization URL with a random state value. handleAuthResponse finishes the
 * activity with an errorInfo extra when a response has a non-2xx status. The two fetch methods
 * call LinkedInFetchCoroutine's invokeSuspend directly and cast what it returns.
 */
package com.talsania.aiassistant.utils.thirdpartylogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.talsania.aiassistant.R

import java.security.SecureRandom

import org.json.JSONObject

import unnamed.AuthErrorInfo
import unnamed.CredentialResult
import unnamed.LinkedInCredential
import unnamed.LinkedInFetchCoroutine
import unnamed.LinkedInWebViewClient

class LinkedInAuthorizationActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_CODE = 0

        // Reads a multi-locale field and returns its value for the field's preferred locale.
        @JvmStatic
        fun getLocalizedString(json: JSONObject, key: String): String {
            // Each getJSONObject or getString call throws JSONException if its key is missing; for
            // example, a preferredLocale of language "en" and country "US" selects
            // localized["en_US"].
            val field = json.getJSONObject(key)
            val localized = field.getJSONObject("localized")
            val preferredLocale = field.getJSONObject("preferredLocale")
            return localized.getString(
                preferredLocale.getString("language") + "_" + preferredLocale.getString("country")
            )
        }
    }

    /**
     * Lazy, so the lookup runs only after setContentView has inflated the layout; reading it
     * earlier would find no view.
     */
    private val webView: WebView by lazy {
        findViewById(R.id.web_view_authorization)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authorization)

        with(webView) {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            webViewClient = LinkedInWebViewClient(this@LinkedInAuthorizationActivity)
            settings.javaScriptEnabled = true
        }

        // ushr 1 clears the sign bit, so the number is never negative and the state has no minus
        // sign.
        val state = "${SecureRandom().nextLong() ushr 1}linkedin"
        val url =
            "https://www.linkedin.com/oauth/v2/authorization?" +
                    "response_type=code&" +
                    "client_id=${getString(R.string.linkedin_client_id)}&" +
                    "scope=r_liteprofile%20r_emailaddress&" +
                    "state=$state&" +
                    "redirect_uri=${getString(R.string.login_redirect_url)}"
        webView.loadUrl(url)
    }

    fun handleAuthResponse(authResponse: JSONObject) {
        // A missing status reads as "".
        val status = authResponse.optString("status")
        // An empty status passes without action, as does "200"; a status of "401" finishes the
        // activity with the error.
        if (status.isNotEmpty() && !status.startsWith("2")) {
            val result = Intent()
            result.putExtra("errorInfo", AuthErrorInfo(status, authResponse.optString("message")))
            // Failures still return RESULT_OK, so callers must check the errorInfo extra.
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    /** The profile for an access token (LinkedInFetchCoroutine variant 0); the caller sets its token. */
    fun fetchLinkedInCredential(accessToken: String): LinkedInCredential =
        LinkedInCredential(LinkedInFetchCoroutine(this, accessToken, null, 0).invokeSuspend(Unit) as CredentialResult)

    /** The account's email for an access token (LinkedInFetchCoroutine variant 1), "" when none is found. */
    fun fetchLinkedInToken(accessToken: String): String =
        LinkedInFetchCoroutine(this, accessToken, null, 1).invokeSuspend(Unit) as String
}
