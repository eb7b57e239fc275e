// Stand-ins for a mediation adapter's banner and interstitial holders (ad SDK internals, not
// served) that AdCallbackRouter variants 1 and 2 forward AdMob's events to: the holder's listener
// and the container that shows its ad view. Ads give no fill, so the listener only hears failures.
package unnamed

import android.view.View
import android.view.ViewGroup

open class MediationAdHolderListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
    open fun onAdFailedToLoad(code: Int, message: String) {}
}

class MediationAdContainer(var parentView: ViewGroup? = null, var adView: View? = null)

class MediationBannerHolder(val listener: MediationAdHolderListener, val container: MediationAdContainer)

class InterstitialAdHolder(val listener: MediationAdHolderListener, val container: MediationAdContainer)
