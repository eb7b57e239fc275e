/*
 * Handles the outcome of loading a rewarded ad. On failure it clears the shared ad-state flags,
 * maybe retries the load and reports the failure to the host. On success it stores the ad in the
 * cache, attaches a full-screen callback and shows the ad at once, unless an ad is already
 * pending, opening or showing.
 */
package unnamed

import android.app.Activity

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdCallback (
    val hostCallback: AdListener2,
    val cache: RewardAdsUtils,
    val activity: Activity,
    val activityForShow: Activity,
    val adUnitName: String) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(addError: LoadAdError) {
        CoroutineUtils.isAdShowing = false
        CoroutineUtils.isAdOpening = false
        CoroutineUtils.isAdPending = false

        // Check the counter before incrementing it
        if (RewardAdsUtils.counter % 3 == 0) {
            // A retry happens only while the shared counter is not a multiple of 3. For example, a
            // counter of 1 retries twice, at 1 and then 2, and stops at 3. A counter of 0 never
            // retries.
            hostCallback.hideLoading()
        } else {
            // Increment the counter here
            RewardAdsUtils.counter++
            cache.loadRewardedAd(activity, hostCallback)
        }
        addError.message
        // The host is told of the failure every time, even when a retry has just been started.
        hostCallback.onAdFailed()
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        hostCallback.hideLoading()
        AppsFlyerLib.getInstance().logEvent(activity, "af_rewarded_successfullyloaded",null)

        // Assign ad
        val rAd = rewardedAd.also { cache.rewardedAd = it }


        rAd.fullScreenContentCallback =
            AdCallbackHandler(cache,hostCallback,activity,adUnitName)
        // All three shared flags must be false, which a failed load guarantees by clearing them.
        if (!CoroutineUtils.isAdPending && !CoroutineUtils.isAdOpening && !CoroutineUtils.isAdShowing) {

            // The ad is shown on activityForShow, which can differ from the activity used for
            // loading and for the analytics event.
            cache.rewardedAd?.show(activityForShow, CallbackDispatcher(cache, 19))

        }
    }
}
