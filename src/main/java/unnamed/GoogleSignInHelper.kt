package unnamed

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.talsania.aiassistant.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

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

    /**
     * Starts One Tap sign-in (Google ID tokens for the app's server client id, any account) and
     * gives the sign-in UI's IntentSender, or null when it cannot start.
     */
    fun fetchIntentSender(continuation: Continuation<Any?>): Any? = suspend {
        val request = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(context.getString(R.string.default_web_client_id))
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .build()
        suspendCancellableCoroutine { waiter ->
            signInClient.beginSignIn(request)
                .addOnSuccessListener { waiter.resume(it.pendingIntent.intentSender) }
                .addOnFailureListener { waiter.resume(null) }
        }
    }.startCoroutineUninterceptedOrReturn(continuation)
}
