/*
 * On the owner's onCreate, creates a Facebook callback manager and registers a login callback
 * built around the held view model.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.CallbackManager
import com.facebook.login.LoginManager

class FacebookCallbackObserver(val viewModel: TaggedHolder) :
    DefaultLifecycleObserver {
    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var callbackManager: CallbackManager
    override fun onCreate(owner: LifecycleOwner) {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(
            callbackManager,
            FacebookLoginCallback(viewModel)
        )
    }
}
