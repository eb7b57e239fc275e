/*
 * Routes full-screen ad lifecycle events to one of two handlers, chosen by which constructor built
 * the instance: an app-open ad owned by AppOpenAdManager, or a mediation interstitial reported
 * back through MediationInterstitialListener. Every callback branches on kind and casts the
 * untyped owner and content back to the pair that constructor stored. For app-open ads, dismissal
 * clears Analytics.appOpenAd and asks the manager to load another ad. An impression logs analytics
 * and AppsFlyer events and attaches a paid-event listener to the ad. For interstitials, show and
 * dismiss are forwarded to the listener as opened and closed.
 */
package unnamed

import com.appsflyer.AppsFlyerLib
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.mediation.MediationInterstitialListener

class AdEventCallback : FullScreenContentCallback {

    /**
     * Set only to 0 (app-open) or 1 (interstitial); the casts in every branch depend on it
     * matching owner and content.
     */
    val kind: Int
    val owner: Any
    val content: Any

    constructor(adapter: AbstractAdViewAdapter, listener: MediationInterstitialListener) {
        kind = 1
        owner = adapter
        content = listener
    }

    constructor(manager: AppOpenAdManager, ad: AppOpenAd) {
        kind = 0
        owner = manager
        content = ad
    }

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                Analytics.appOpenAd = null
                val manager = (owner as AppOpenAdManager)
                manager.loadAd()
            }

            else -> {
                (content as MediationInterstitialListener).onAdClosed(owner as AbstractAdViewAdapter)
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {}

            else -> super.onAdFailedToShowFullScreenContent(adError)
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {}
            else -> (content as MediationInterstitialListener).onAdOpened(owner as AbstractAdViewAdapter)
        }
    }

    override fun onAdImpression() {
        when (kind) {
            0 -> {
                super.onAdImpression()
                Analytics.logEvent("adr_ad_impression")
                val manager = (owner as AppOpenAdManager)
                AppsFlyerLib.getInstance().logEvent(manager.application, "af_appopen_displayed", null)

                (content as AppOpenAd).apply {
                    val adUnitId = this.getAdUnitId()
                    setOnPaidEventListener(TaskCallbackHub(1, this, manager, adUnitId))
                }
            }

            else -> super.onAdImpression()
        }
    }

    override fun onAdClicked() {
        when (kind) {
            0 -> {
                super.onAdClicked()
                Analytics.logEvent("adr_ad_click")
            }

            else -> super.onAdClicked()
        }
    }

    private fun clearState() {}
}
