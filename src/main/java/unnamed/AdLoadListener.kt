package unnamed

import com.talsania.aiassistant.ui.activities.SplashScreenActivity

/**
 * Told how an ad load ends. activity is the screen waiting on the load (the splash screen for the
 * splash app-open ad), null for other listeners.
 */
interface AdLoadListener {
    val activity: Any? get() = null

    /** The load pass ended without an ad being shown. */
    fun onLoadingComplete() {}

    fun onAdLoaded(ad: Any) {}

    /** A full-screen ad is loading, has loaded, or failed to load. */
    fun onLoading() {}

    fun onLoaded() {}

    fun onLoadFailed() {}

    /** The ad was seen, closed, or (rewarded) watched to the end. */
    fun onAdImpression() {}

    fun onAdClosed() {}

    fun onRewardedVideoCompleted() {}

    /** An ad network's load finished (MultiCallback's ad registry). */
    fun onAdLoaded() {}
}

/** The splash screen's listener: a pass that ends without an ad runs the next pass (SplashScreenRunnable 2). */
fun AdLoadListener(activity: SplashScreenActivity): AdLoadListener = object : AdLoadListener {
    override val activity: Any? = activity

    override fun onLoadingComplete() {
        activity.runOnUiThread(SplashScreenRunnable(activity, 2))
    }
}
