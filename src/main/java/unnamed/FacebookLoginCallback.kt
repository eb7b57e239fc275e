package unnamed

import android.os.Bundle
import android.util.Log
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult

class FacebookLoginCallback(val viewModel: TaggedHolder) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        Log.d("facebookLogin", result.toString())
        // Stores the token as the SDK's current one before the profile request is built from it.
        AccessToken.setCurrentAccessToken(result.accessToken)
        val request = GraphRequest.newMeRequest(result.accessToken, CallbackDispatcher(viewModel))

        val parameters = Bundle()
        // Only these profile fields are requested; CallbackDispatcher receives the response
        // asynchronously.
        parameters.putString("fields", "id,first_name,last_name,email,name,link")
        request.parameters = parameters
        request.executeAsync()
    }

    override fun onCancel() {
        Log.d("facebookLogin","onCancel")
    }

    override fun onError(e: FacebookException) {
        Log.d("facebookLogin",e.toString())
        // Cancel only logs. Errors reach the listener with an empty first argument, and an empty
        // message when the exception has none.
        viewModel.second?.onError(LoginError("",e.message?:""))
    }
}
