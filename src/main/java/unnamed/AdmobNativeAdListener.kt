/*
 * Routes AdMob native ad callbacks to the app's callback, to analytics and AppsFlyer events, and
 * to the shared AdmobNativeAdManager holder. On load, the holder is asked to show its ad in the
 * container. On failure, the container is hidden and the holder's ad is dropped. On impression, a
 * revenue listener is attached to the held ad before the holder lets go of it. The holder's
 * nativeAd field is the shared state, so revenue is only tracked if that field is still set when
 * the impression arrives.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.widget.FrameLayout

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdmobNativeAdListener(
    private val holder: AdmobNativeAdManager,
    private val context: Context,
    private val adCallback: AdEventListener,
    private val adUnitId: String,
    private val adContainer: FrameLayout,
    private val appContext: Context,
    private val adSize: AdSize,
    private val shouldRefresh: Boolean
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        Analytics.logEvent("adr_ad_click")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("AdmobNativeAds", "admob native onAdFailedToLoad: " + loadAdError.message)
        adCallback.onAdFailed(loadAdError.message)
        ActivityUtils.invisible(adContainer)
        // Clearing the holder means a later impression callback finds no ad to attach a revenue
        // listener to.
        holder.nativeAd = null

        super.onAdFailedToLoad(loadAdError)
    }

    // Trigger khi Native Ads hoàn thành việc record Impression
    override fun onAdImpression() {
        super.onAdImpression()
        Log.d("AdmobNativeAds", "admob native onAdImpression")
        Analytics.logEvent("adr_ad_impression")

        // Trigger event af_native_displayed khi native ads được hiển thị thành công
        AppsFlyerLib.getInstance().logEvent(context, "af_native_displayed", null)

        adCallback.onAdImpression()
        // The paid-event listener must be attached before the next statement clears the holder;
        // after that, the ad can no longer be reached here.
        holder.nativeAd?.let { displayedAd ->
            displayedAd.setOnPaidEventListener(AdmobNativeAdRevenueListener(displayedAd, adUnitId, context, 0))
        }
        holder.nativeAd = null
    }

    // Trigger khi native ads loaded successfully
    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.d("AdmobNativeAds", "admob native onAdLoaded")
        adCallback.onAdLoaded()
        // Display uses appContext, while the AppsFlyer events use the listener's own context.
        holder.displayNativeAd(appContext, adContainer, adSize, shouldRefresh)

        // Trigger event af_native_successfullyloaded khi native ads load thành công
        AppsFlyerLib.getInstance().logEvent(context, "af_native_successfullyloaded", null)
    }
}
