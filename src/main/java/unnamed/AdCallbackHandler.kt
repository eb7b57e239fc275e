/*
 * Relays Google Mobile Ads full-screen callbacks for one interstitial or rewarded ad to an
 * AdListener2, with the behavior chosen by mode. The showing flags isShowingInterAd, rewardShowing
 * and isAdShowing in CoroutineUtils are shared with other code. They are set when an ad shows and
 * cleared when it is dismissed or fails to show. Dismissal also drops the ad from its owner, and
 * dismissing an interstitial stamps timeLastShowInter. On impression the handler logs analytics
 * and attaches a TaskCallbackHub, tagged with adPlacement, as the ad's paid-event listener.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import unnamed.Analytics.logBread
import unnamed.Analytics.logEvent
import unnamed.Analytics.timeLastShowInter
import unnamed.CoroutineUtils.isAdShowing
import unnamed.CoroutineUtils.isShowingInterAd
import unnamed.CoroutineUtils.rewardShowing

/**
 * Modes 0 and 1 expect an InterstitialAdManager owner and mode 2 a RewardAdsUtils, and each branch
 * casts owner to match.
 */
class AdCallbackHandler : FullScreenContentCallback {
    // Modes 0 and 1 serve interstitial ads (mode 0 also logs), mode 2 serves rewarded ads
    val mode: Int
    /**
     * Declared as Any; the constructor used fixes its real type and every when branch casts it
     * back, so mode and owner must agree.
     */
    val owner: Any
    val listener: AdListener2
    val activity: Activity
    val adPlacement: String

    constructor(
        owner: RewardAdsUtils,
        listener: AdListener2,
        activity: Activity,
        adPlacement: String
    ) : super() {
        // Mode 2 lands in every else branch, which casts owner to RewardAdsUtils.
        mode = 2
        this.owner = owner
        this.listener = listener
        this.activity = activity
        this.adPlacement = adPlacement
    }

    /**
     * Expects mode 0 or 1. Any other value takes the rewarded branches, whose cast of owner throws
     * ClassCastException for an InterstitialAdManager.
     */
    constructor(
        listener: AdListener2,
        owner: InterstitialAdManager,
        activity: Activity,
        adPlacement: String,
        mode: Int
    ) : super() {
        this.mode = mode
        this.listener = listener
        this.owner = owner
        this.activity = activity
        this.adPlacement = adPlacement
    }

    /**
     * Every mode nulls the owner's ad field and clears all three showing flags; only modes 0 and 1
     * record timeLastShowInter, with breadcrumb labels 1 and 2 telling them apart.
     */
    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            0 -> {
                // In modes 0 and 1 the listener runs before the flags are cleared, so it still
                // sees them set; the rewarded branch clears them first.
                listener.onRewardedVideoCompleted()
                val manager = owner as InterstitialAdManager
                manager.interstitialAd = null
                Log.d(manager.tag, "onAdDismissedFullScreenContent")
                isShowingInterAd = false
                rewardShowing = false
                isAdShowing = false
                timeLastShowInter = System.currentTimeMillis()
                logBread("timeLastShowInter 1: $timeLastShowInter")
            }
            1 -> {
                listener.onRewardedVideoCompleted()
                (owner as InterstitialAdManager).interstitialAd = null
                isShowingInterAd = false
                rewardShowing = false
                isAdShowing = false
                timeLastShowInter = System.currentTimeMillis()
                logBread("timeLastShowInter 2: $timeLastShowInter")
            }
            else -> {
                isShowingInterAd = false
                rewardShowing = false
                isAdShowing = false
                (owner as RewardAdsUtils).rewardedAd = null
                listener.onRewardedVideoCompleted()
                logEvent("adr_ad_reward")
            }
        }
    }

    /**
     * Failure leaves the owner's ad in place; only mode 0 also calls onAdReset, and the rewarded
     * branch clears the flags before notifying rather than after.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (mode) {
            0 -> {
                Log.d((owner as InterstitialAdManager).tag, "onAdFailedToShowFullScreenContent")
                super.onAdFailedToShowFullScreenContent(adError)
                logBread(adError.message)
                listener.onAdFailedToShow()
                listener.onAdReset()
                isShowingInterAd = false
                rewardShowing = false
                isAdShowing = false
            }
            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                logBread(adError.message)
                listener.onAdFailedToShow()
                isShowingInterAd = false
                rewardShowing = false
                isAdShowing = false
            }
            else -> {
                isShowingInterAd = false
                rewardShowing = false
                isAdShowing = false
                super.onAdFailedToShowFullScreenContent(adError)
                logBread(adError.message)
                listener.onAdFailedToShow()
            }
        }
    }

    /**
     * Interstitial modes set isShowingInterAd and call the listener's onAdImpression, which
     * onAdImpression below calls again, so the listener can get it twice per interstitial; the
     * rewarded branch sets rewardShowing and notifies nobody.
     */
    override fun onAdShowedFullScreenContent() {
        when (mode) {
            0 -> {
                Log.d((owner as InterstitialAdManager).tag, "onAdShowedFullScreenContent")
                super.onAdShowedFullScreenContent()
                isShowingInterAd = true
                listener.onAdImpression()
            }
            1 -> {
                super.onAdShowedFullScreenContent()
                isShowingInterAd = true
                listener.onAdImpression()
            }
            else -> {
                rewardShowing = true
                super.onAdShowedFullScreenContent()
            }
        }
    }

    /**
     * Clicks are logged the same way in every mode.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        logEvent("adr_ad_click")
    }

    /**
     * Both branches log adr_ad_impression plus a type-specific AppsFlyer event, then give the ad a
     * TaskCallbackHub built with 11 for interstitials and 12 for rewarded ads.
     */
    override fun onAdImpression() {
        when (mode) {
            0, 1 -> {
                super.onAdImpression()
                logEvent("adr_ad_impression")
                listener.onAdImpression()
                isShowingInterAd = true
                AppsFlyerLib.getInstance().logEvent(activity, "af_inters_displayed", null)
                (owner as InterstitialAdManager).interstitialAd?.let { interstitialAd ->
                    interstitialAd.setOnPaidEventListener(
                        TaskCallbackHub(11, interstitialAd, activity, adPlacement)
                    )
                }
            }
            else -> {
                super.onAdImpression()
                logEvent("adr_ad_impression")
                AppsFlyerLib.getInstance().logEvent(activity, "af_rewarded_displayed", null)
                // The interstitial branch skips a null ad, but this one requires rewardedAd to be
                // set; !! throws NullPointerException otherwise.
                val rewardedAd = (owner as RewardAdsUtils).rewardedAd!!
                rewardedAd.setOnPaidEventListener(
                    TaskCallbackHub(12, rewardedAd, activity, adPlacement)
                )
            }
        }
    }
}
