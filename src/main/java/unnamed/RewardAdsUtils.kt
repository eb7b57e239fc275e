package unnamed

import android.app.Activity
import android.util.Log

import com.talsania.aiassistant.R
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardAdsUtils() {

    var rewardedAd: RewardedAd? = null
    /**
     * Every use casts this to AppComponent, so the initializer must produce one.
     */
    val premiumStatus by lazy(SwitchedInitializer(10))

    val logTag = "RewardAdsUtils"

    fun showRewardedAd(
        activity: Activity,
        showAds: Boolean,
        rewardListener: AdListener2
    ) {
        // Logged on every call, before the premium and network checks.
        AppsFlyerLib.getInstance().logEvent(activity, "af_rewarded_logicgame", null)
        if (!(premiumStatus as AppComponent).premiumState().isPremium()) {
            // Without a network connection nothing happens and the listener is never called.
            if (ActivityUtils.isNetworkAvailable(activity)) {
                if (showAds) {
                    val rewardsAdSdk = "admob"
                    if (rewardsAdSdk == "admob") {
                        loadRewardedAd(activity, rewardListener)
                    }
                } else {
                    rewardListener.onRewardedVideoCompleted()
                }
            }
        } else {
            // Premium users get the reward without seeing an ad.
            rewardListener.onRewardedVideoCompleted()
        }
    }

    fun loadRewardedAd(
        context: Activity,
        adListener: AdListener2
    ) {
        // The network and premium checks are repeated here, so this can be called on its own.
        if (ActivityUtils.isNetworkAvailable(context)) {
            if (!(premiumStatus as AppComponent).premiumState().isPremium()) {
                val adUnitId = context.getString(R.string.rewardsAdsId)
                val adRequest = AdRequest.Builder().build()

                // A load starts only when no ad is cached, and the listener hears onAdLoading
                // first.
                if (rewardedAd == null) {
                    Log.d("admobtag", "onLoadAndShowAdmobRewardAd 1")
                    adListener.onAdLoading()
                    RewardedAd.load(
                        context,
                        adUnitId,
                        adRequest,
                        RewardedAdCallback(adListener, this, context, context, adUnitId)
                    )
                } else {
                    // An ad is already cached: only reset the shared ad state flags
                    ResultUtils.loadingAd = false
                    ResultUtils.showingAd = false
                    ResultUtils.pendingReward = false
                }
            }
        }
    }

    companion object {
        @JvmField
        var counter = 0
    }
}
