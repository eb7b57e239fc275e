package unnamed

import androidx.lifecycle.LifecycleObserver
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/**
 * Owns the Facebook callback manager for the sign-in screen and routes each login result to the
 * client's current loginCallback.
 */
class FacebookObserver(@JvmField val client: FacebookLoginClient) : LifecycleObserver {
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    init {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                client.loginCallback?.onSuccess(result)
            }

            override fun onCancel() {
                client.loginCallback?.onCancel()
            }

            override fun onError(error: FacebookException) {
                client.loginCallback?.onError(error)
            }
        })
    }
}
