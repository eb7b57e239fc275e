/*
 * Handles the outcome of a Facebook login. On success it makes the returned token the current one
 * and requests the user's profile fields, and a CallbackDispatcher wrapping this callback gets the
 * answer. Errors go to the LoginErrorListener in viewModel's second slot, and cancellation is only
 * logged.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.talsania.aiassistant.ui.activities.AuthenticationActivity

/**
 * Facebook's login answer. AuthenticationActivity builds it with itself and a kind (the profile
 * request's CallbackDispatcher reads [activity]); the older callers pass a TaggedHolder.
 */
class FacebookLoginCallback private constructor(
    val viewModel: TaggedHolder?,
    val activity: AuthenticationActivity?,
    val kind: Int
) : FacebookCallback<LoginResult> {
    constructor(viewModel: TaggedHolder) : this(viewModel, null, 0)
    constructor(activity: AuthenticationActivity, kind: Int) : this(null, activity, kind)

    override fun onSuccess(result: LoginResult) {
        Log.d("facebookLogin", result.toString())
        AccessToken.setCurrentAccessToken(result.accessToken)
        val request = GraphRequest.newMeRequest(result.accessToken, CallbackDispatcher(this))

        val parameters = Bundle()
        parameters.putString("fields", "id,first_name,last_name,email,name,link")
        request.parameters = parameters
        // executeAsync returns at once, and the profile arrives later through CallbackDispatcher.
        request.executeAsync()
    }

    override fun onCancel() {
        Log.d("facebookLogin","onCancel")
    }

    /**
     * With the activity constructor viewModel is null, so the error is only logged.
     */
    override fun onError(e: FacebookException) {
        Log.d("facebookLogin",e.toString())
        (viewModel?.second as LoginErrorListener?)?.onError(LoginError("",e.message?:""))
    }
}
