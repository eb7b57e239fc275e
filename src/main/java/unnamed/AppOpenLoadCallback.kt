/*
 * Handles the result of an app-open ad request made from the splash flow. On failure it retries
 * through the manager until three loads in a row fail. It then resets the shared counter and
 * advances the splash activity's own retry count. On success it logs an analytics event, resets
 * the counter, attaches a full-screen callback and shows the ad only when the splash screen is
 * still in front.
 */
package unnamed

import android.app.Activity
import android.app.Application

import com.talsania.aiassistant.ui.activities.SplashScreenActivity
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(
    val adManager: AppOpenAdManager,
    val splashRetryHandler: AdLoadListener
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AdFlags.isAdLoadingInProgress = false
        // The counter is shared across callbacks: failures 1 and 2 start a new load, and the third
        // resets it to 0.
        AppOpenAdManager.loadAttemptCount++
        if (AppOpenAdManager.loadAttemptCount < 3) {
            adManager.loadSplashAd(splashRetryHandler)
        } else {
            AppOpenAdManager.loadAttemptCount = 0
            (splashRetryHandler.activity as SplashScreenActivity).apply {
                // retryCount counts rounds of three failed loads, so navigation happens after the
                // third round unless a navigation is underway or the activity is finishing.
                retryCount++
                if (retryCount >= 3 && !isNavigating && !isFinishing) navigateToNextScreen()
            }
        }
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        val context: Application = adManager.application
        AppsFlyerLib.getInstance().logEvent(context, "af_appopen_successfullyloaded", null)
        AdFlags.isAdLoadingInProgress = false
        // Message for the manager's log tag; it is built but not written anywhere.
        @Suppress("UNUSED_VARIABLE")
        val content = "loadAds splash openads success: ${ad.adUnitId}"

        AppOpenAdManager.loadAttemptCount = 0
        // Set before show, so this ad's full-screen events reach the same retry handler and
        // manager.
        ad.fullScreenContentCallback = AdFullScreenCallback(splashRetryHandler, adManager, ad)
        val currentActivity: Activity? = adManager.currentActivity
        // If any of the four global flags is set, the ad stays loaded but is not shown here.
        if (currentActivity is SplashScreenActivity &&
            !AppGlobals.isAppResumed &&
            !AppGlobals.isAppBackgrounded &&
            !AppGlobals.isSplashLoadingComplete &&
            !AppGlobals.isAdRequestedFromSplash
        ) {
            ad.show(currentActivity)
        }
        super.onAdLoaded(ad)
    }
}
