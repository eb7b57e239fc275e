package unnamed

import android.os.Bundle

/**
 * The extras a screen passes when it opens the next one after sign-in (kind 11, AuthenticationActivity)
 * or after a purchase (kind 10, PremiumActivity): neither adds any, so the bundle is left as it is.
 */
class IntentSetup(private val kind: Int) : (Bundle) -> Any? {
    override fun invoke(extras: Bundle): Any? = Unit
}
