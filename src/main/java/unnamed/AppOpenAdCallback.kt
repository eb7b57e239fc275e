package unnamed

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/** AppOpenAdManager.loadAd's callback: a loaded ad is held in Analytics.appOpenAd until shown. */
class AppOpenAdCallback(val adManager: AppOpenAdManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        Analytics.appOpenAd = ad
        Analytics.isLoading = false
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Analytics.isLoading = false
    }
}
