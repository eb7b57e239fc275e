package unnamed

import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.SignInCredential
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ReqLoginGoogle
import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The Google sign-in steps.
 *  - kind 0 (AuthenticationActivity.loginWithGoogle, on the lifecycle scope): asks the sign-in
 *    helper for One Tap's IntentSender and opens it through the activity's authResultLauncher,
 *    whose answer ResultCallbackHandler reads. A failure (or no IntentSender) ends the loading state
 *    and tells the user.
 *  - kind 1 (the One Tap path, on the main dispatcher once the ID token is verified): sends the
 *    verified token and the credential's id as the Google login of the sign-in screen.
 */
class GoogleSignInTask private constructor(
    private val activity: AuthenticationActivity?,
    private val credential: SignInCredential?,
    private val token: String?,
    private val callback: SignInCallback?,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: AuthenticationActivity, completion: Continuation<Unit>?, kind: Int) :
        this(activity, null, null, null, completion, kind)

    /** [tokenPayload] is the verified token's payload; the login sends the token itself. */
    constructor(tokenPayload: Any?, credential: SignInCredential, token: String, callback: SignInCallback, completion: Continuation<Unit>?) :
        this(null, credential, token, callback, completion, 1)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val activity = activity!!
                try {
                    val helper = activity.googleSignInHelper.value as GoogleSignInHelper
                    val sender = suspendCoroutineUninterceptedOrReturn<Any?> { helper.fetchIntentSender(it) } as IntentSender
                    activity.authResultLauncher.launch(IntentSenderRequest.Builder(sender).build())
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.getViewModel().isLoading.setValue(false)
                    showToast(activity, activity.getString(R.string.an_error_occurred_please_try_again_later))
                }
            }
            else -> {
                val activity = callback!!.context as AuthenticationActivity
                val viewModel = activity.getViewModel()
                viewModel.isLoading.setValue(true)
                val request = ReqLoginGoogle(token!!, credential!!.id, viewModel.param1, viewModel.param2)
                CoroutineBuilders.launch(viewModel.scope, null, GoogleLoginTask(viewModel, request, null), 3)
            }
        }
    }
}
