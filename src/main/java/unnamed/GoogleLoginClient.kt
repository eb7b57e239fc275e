package unnamed

import android.app.Activity
import com.google.android.gms.auth.api.identity.SignInClient

/** Google sign-in state for the sign-in screen: the activity, its observer and the One Tap client. */
class GoogleLoginClient {
    var activity: Activity? = null
    lateinit var googleObserver: LoginResultObserver
    lateinit var signInClient: SignInClient
}
