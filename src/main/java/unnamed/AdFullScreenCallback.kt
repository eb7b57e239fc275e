package unnamed

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.talsania.aiassistant.ui.activities.SplashScreenActivity

/** The splash app-open ad's screen events: once it is closed or cannot show, the splash moves on. */
class AdFullScreenCallback(
    val listener: AdLoadListener,
    val adManager: AppOpenAdManager,
    val ad: AppOpenAd
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        SplashScreenRunnable(listener.activity as SplashScreenActivity, 1).run()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        SplashScreenRunnable(listener.activity as SplashScreenActivity, 1).run()
    }
}
