package unnamed

import android.app.Activity

/** Pairs the Facebook login client with the activity that starts the login. */
class FacebookLoginHandler(@JvmField val client: FacebookLoginClient, @JvmField val activity: Activity)
