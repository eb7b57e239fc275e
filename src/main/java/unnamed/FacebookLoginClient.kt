package unnamed

import com.facebook.FacebookCallback
import com.facebook.login.LoginResult

/**
 * Facebook login state for the sign-in screen: the observer owning the callback manager and the
 * callback that receives the next login result. [kind] and [flag] are kept as the caller passes them.
 */
class FacebookLoginClient(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    lateinit var facebookObserver: FacebookObserver

    /** Set just before each login; the observer hands the result to it. */
    var loginCallback: FacebookCallback<LoginResult>? = null
}
