/*
 * Loads and shows a single cached interstitial ad and skips ads for premium users or when there is
 * no network. loadInterstitial fills interstitialAd in the background through
 * InterstitialLoadCallback. showAd either shows that cached ad or, when none is cached, starts a
 * load whose listener takes over the flow.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.activities.MainActivity
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdManager {
    var interstitialAd: InterstitialAd? = null
    private val appComponent by lazy {
        AppComponent.getInstance()
    }
    val tag = "NewInterstitialAds"

    fun loadInterstitial(
        activity: MainActivity,
        canLoadAds: Boolean
    ) {
        // Skips loading when offline or premium. When canLoadAds is true, a load starts only if no
        // ad is already cached.
        if (!activity.isNetworkAvailable() || appComponent.premiumState().isPremium()) return
        if (canLoadAds && interstitialAd == null) {
            val adId = activity.getString(R.string.inter_id)
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(activity, adId, adRequest, InterstitialLoadCallback(this, activity))
        }
    }

    fun showAd(activity: Activity, isLoadInterstitial: Boolean, rewardListener: AdListener2) {
        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - Analytics.timeLastShowInter

        // Within the configured gap since the last shown interstitial, no ad is shown and the
        // listener hears completion. For example, with a 30-second gap, a call 20 s after the last
        // show gives 20000 <= 30000 and returns at once.
        if (timeDifference <= RemoteAdConfig.getInterSecondsBetweenShows() * 1000) {
            rewardListener.onRewardedVideoCompleted()
            return
        }

        if (isLoadInterstitial) {
            if (!activity.isNetworkAvailable() || appComponent.premiumState().isPremium()) {
                rewardListener.onAdClosed()
                return
            }
            AppsFlyerLib.getInstance().logEvent(activity, "af_inters_logicgame ", null)
            val adId = activity.getString(R.string.inter_id)
            val adRequest = AdRequest.Builder().build()
            if (interstitialAd == null) {
                Log.d(tag, "admobInterstitialAd == null")
                rewardListener.onAdLoading()
                // With no cached ad, the listener is told loading has started and
                // InterstitialLoadListener carries the rest of the flow.
                InterstitialAd.load(activity, adId, adRequest, InterstitialLoadListener(this, rewardListener, activity, isLoadInterstitial, adId))
            } else {
                // Returning here tells the listener the ad closed.
                if (CoroutineUtils.suppressAds || CoroutineUtils.pauseAds || CoroutineUtils.holdAds) {
                    rewardListener.onAdClosed()
                    return
                }
                showCounter = 1
                // The callback is attached before show, so the ad's full-screen events reach
                // AdCallbackHandler along with this listener.
                interstitialAd?.fullScreenContentCallback = AdCallbackHandler(rewardListener, this, activity, adId, showCounter)
                if (CoroutineUtils.suppressAds || CoroutineUtils.pauseAds || CoroutineUtils.holdAds) {
                    rewardListener.onAdClosed()
                    return
                }

                interstitialAd?.show(activity)
            }
        } else {
            rewardListener.onAdClosed()
        }
    }

    companion object {
        /**
         * Reset to 1 each time a cached ad is about to be shown.
         */
        var showCounter = 1

        /** Counts failed interstitial loads in a streak; a load resets it to 1 (InterstitialLoadCallback). */
        var adCounter = 1
    }
}
