package unnamed

import android.app.Activity

/**
 * Interstitials shown between screens. Ads are not served here (the ad SDK is a stand-in that
 * never fills), so no interstitial is ever held: preloading has nothing to fetch, and every show
 * request goes straight on to [showInterstitial]'s completion callback.
 */
class AdsManager {
    /** Would fetch an interstitial ahead of use when [canLoad]; nothing can fill it. */
    fun preload(activity: Activity, canLoad: Boolean) {}

    /** Shows an interstitial when [show] and one is loaded, then runs [onDone]; none is ever loaded. */
    fun showInterstitial(activity: Activity, show: Boolean, onDone: () -> Unit) {
        onDone()
    }
}
