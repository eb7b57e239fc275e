package unnamed

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The load InterstitialAdManager.showAd starts when no ad is held (the listener already heard
 * onAdLoading): a loaded ad is kept and shown with mode 0 callbacks; a failed load ends the
 * listener's loading state and reports the failure.
 */
class InterstitialLoadListener(
    private val manager: InterstitialAdManager,
    private val rewardListener: AdListener2,
    private val activity: Activity,
    private val isLoadInterstitial: Boolean,
    private val adId: String
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.interstitialAd = null
        rewardListener.hideLoading()
        rewardListener.onAdFailed()
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        rewardListener.hideLoading()
        manager.interstitialAd = ad
        ad.fullScreenContentCallback = AdCallbackHandler(rewardListener, manager, activity, adId, 0)
        // As in showAd, a set hold flag keeps the ad for later instead of showing it now.
        if (CoroutineUtils.suppressAds || CoroutineUtils.pauseAds || CoroutineUtils.holdAds)
            return
        ad.show(activity)
    }
}
