package unnamed

import androidx.activity.ComponentActivity

/** Pairs the Facebook login client with the activity that starts the login. */
class FacebookLoginHandler(@JvmField val client: FacebookLoginClient, @JvmField val activity: ComponentActivity)
