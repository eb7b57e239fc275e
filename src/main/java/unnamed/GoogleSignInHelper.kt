package unnamed

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import kotlin.coroutines.Continuation

/**
 * Google One Tap sign-in for the authentication screen (built by DispatchFunction4 kind 2 with the
 * application context and its sign-in client).
 */
class GoogleSignInHelper(val context: Context, val signInClient: SignInClient) {
    /**
     * The account carried by the sign-in activity's result [data]; a result without a credential
     * or ID token gives a SignInResult without account. It answers at once, never suspending.
     */
    fun getSignInResult(data: Intent, continuation: Continuation<Any?>): Any? = try {
        val credential = signInClient.getSignInCredentialFromIntent(data)
        val idToken = credential.googleIdToken
        SignInResult(if (idToken != null) SignInResult.Account(idToken, credential.id) else null)
    } catch (e: ApiException) {
        SignInResult(null)
    }
}
