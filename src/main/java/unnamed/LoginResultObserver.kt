package unnamed

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleObserver

/**
 * Lifecycle observer of a third-party login client (Google, Twitter, LinkedIn) on the sign-in
 * screen, with the activity's result registry for the client's sign-in results.
 */
class LoginResultObserver(@JvmField val client: Any, @JvmField val registry: ActivityResultRegistry) : LifecycleObserver
