/*
 * Receives AdMob banner callbacks for one BannerAdHolder and reflects them in a FrameLayout
 * container, the AdEventListener and AppsFlyer events. On load it moves the holder's ad view into
 * the container, and on failure it hides the container. On impression it attaches a paid-event
 * listener built from the ad view, context and placement. Click, close, open and swipe callbacks
 * only log before deferring to the base class.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError

internal class BannerAdListener(
    private val adHolder: BannerAdHolder,
    private val container: FrameLayout,
    private val listener: AdEventListener,
    private val context: Context,
    private val placement: String
) : AdListener() {
    override fun onAdClicked() {
        Log.d("AdsInformation", "admob banner onAdClicked")
        super.onAdClicked()
    }

    override fun onAdClosed() {
        Log.d("AdsInformation", "admob banner onAdClosed")
        super.onAdClosed()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("AdsInformation", "admob banner onAdFailedToLoad")
        // The container is hidden before the failure message is forwarded, so the listener sees it
        // already hidden.
        container.invisible()
        listener.onAdFailed(adError.message)
    }

    override fun onAdImpression() {
        listener.onAdImpression()
        // The paid-event listener is attached at impression, not at load. With no ad view in the
        // holder it is skipped, but the impression is still reported and logged.
        val adView: BaseAdView? = adHolder.adView
        if (adView != null) {
            adView.setOnPaidEventListener(
                TaskCallbackHub(
                    2,
                    adView,
                    context,
                    placement
                )
            )
        }
        AppsFlyerLib.getInstance().logEvent(context, "af_banner_displayed", null)
        super.onAdImpression()
    }

    override fun onAdLoaded() {
        try {
            val bannerView: View? = adHolder.adView
            if (bannerView != null) {
                // Detach the banner from any previous parent before showing it here
                (bannerView.parent as ViewGroup?)?.removeView(adHolder.adView)
                container.removeAllViews()
                container.addView(adHolder.adView)
            } else {
                // With no ad view, the container is emptied and hidden instead of left showing an
                // earlier banner.
                container.removeAllViews()
                container.invisible()
            }
        } catch (e: Exception) {
            Log.e("AdsInformation", "inflateBannerAd: " + e.message)
        }
        // Reached even when placing the view threw or the holder had no view, so onAdLoaded and
        // the AppsFlyer event fire on every load callback.
        listener.onAdLoaded()
        AppsFlyerLib.getInstance().logEvent(context, "af_banner_successfullyloaded", null)
    }

    override fun onAdOpened() {
        Log.d("AdsInformation", "admob banner onAdOpened")
        super.onAdOpened()
    }

    override fun onAdSwipeGestureClicked() {
        Log.d("AdsInformation", "admob banner onAdSwipeGestureClicked")
        super.onAdSwipeGestureClicked()
    }
}
