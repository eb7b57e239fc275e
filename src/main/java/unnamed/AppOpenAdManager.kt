/*
 * Loads and shows app open ads for users whose settings are not premium, keeping the cached ad and
 * a loading flag on the shared Analytics object. Activity lifecycle callbacks record the current
 * activity. onStart, the ON_START handler, calls showAdIfAvailable, which shows the cached ad on
 * that activity or, when nothing is cached, starts a load through loadAd. loadSplashAd is a
 * separate path that uses the splash ad unit and reports back through an AdLoadListener, calling
 * it at once for premium users or when starting the load throws.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner

import com.talsania.aiassistant.AIAnywhereApplication
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.activities.SplashScreenActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/** Loads and shows app open ads. */
class AppOpenAdManager(myApplication: AIAnywhereApplication) :
    AppLifecycleTracker,
    Application.ActivityLifecycleCallbacks {

    private val app: Application = myApplication
    val application: Application get() = app

    /**
     * Resolved on first use and cast to AppComponent2 at each use; when the settings report
     * premium, every load and show path returns early.
     */
    private val premiumManagerLazy = lazy { AppComponent.getInstance() }

    private val TAG = "AdmobAppOpenTAG"

    /**
     * Shown on by showAdIfAvailable; if it is null at that point, the show throws and the
     * exception is printed.
     */
    var currentActivity: Activity? = null

    /**
     * Registering in init means activity tracking starts as soon as the manager is constructed;
     * activities already running are only seen at their next callback.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Load an ad.
     */
    fun loadAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        if (Analytics.appOpenAd != null) {
            return
        }
        if ((premiumManagerLazy.value as AppComponent2).settings().isPremium()) return

        val loadCallback = AppOpenAdCallback(this)
        // This guard also returns while a load is in flight, because isLoading is set to true just
        // below before the request goes out.
        if ((premiumManagerLazy.value as AppComponent2).settings()
                .isPremium() || Analytics.appOpenAd != null || Analytics.isLoading) return
        Analytics.isLoading = true
        try {
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                app, app.getString(R.string.admob_app_open_id), request, loadCallback
            )
        } catch (e: Exception) {
        }
    }

    fun loadSplashAd(onLoadingCompleteAdsListener: AdLoadListener) {

        try {
            // Premium users get the completion callback at once, so the splash flow never waits on
            // an ad.
            if ((premiumManagerLazy.value as AppComponent2).settings().isPremium()) {
                onLoadingCompleteAdsListener.onLoadingComplete()
                return
            }
            val splashLoadCallback =
                AppOpenLoadCallback(
                    this,
                    onLoadingCompleteAdsListener
                )
            Analytics.isLoading = true
            val request: AdRequest = AdRequest.Builder().build()
            AppOpenAd.load(
                app, app.getString(R.string.admob_app_open_id_splash), request, splashLoadCallback
            )
        } catch (ex: Exception) {
            // Completion is still reported when the load cannot be started, so the listener always
            // hears back.
            ex.printStackTrace()
            onLoadingCompleteAdsListener.onLoadingComplete()
        }

    }

    fun showAdIfAvailable() {
        try {
            // No ad is shown over the splash screen or over another ad's activity.
            if (currentActivity is SplashScreenActivity) return
            if (currentActivity is AdActivity) return
            // With nothing cached this call only starts a load; the ad can be shown on a later
            // call.
            if (Analytics.appOpenAd == null) {
                loadAd()
                return
            }
            Analytics.appOpenAd?.show(currentActivity!!)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
        // Paused and stopped activities are recorded as current too, like started and resumed
        // ones.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        currentActivity = activity
    }


    /**
     * Premium users see nothing; otherwise each run of this handler tries to show, or else load,
     * an app open ad.
     */
    @LifecycleEventHandler(Event2.ON_START)
    fun onStart() {
        var log = "onStart(): ${(premiumManagerLazy.value as AppComponent2).settings().isPremium()}"
        try {
            if ((premiumManagerLazy.value as AppComponent2).settings().isPremium()) return
            showAdIfAvailable()
        } catch (e: Exception) {
        }
    }

    companion object {
        @JvmField
        var DEFAULT_PRIORITY: Int = 1

        /** Failed splash loads in the current round of three (see AppOpenLoadCallback). */
        @JvmField
        var loadAttemptCount: Int = 0
    }
}
