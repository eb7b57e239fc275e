package unnamed

/** Holds the Facebook login handler that AuthenticationActivity.initConfig sets up. */
object LoginHandlers {
    /** Null until initConfig runs; loginWithFacebook does nothing while it is null. */
    @JvmField
    var facebookHandler: FacebookLoginHandler? = null
}
