package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/** Native ad requests for the lists' inline ad rows. */
object AdmodUtils {
    /**
     * Loads one native ad for the unit named by [adUnitRes] into [nativeAdView], on the main thread
     * whatever thread calls it. A loaded ad is set on the view, which is shown, then
     * [onUserShowSuccess] runs; a failed load runs [onUserShowFail]; the ad's impression runs
     * [onAdImpressionSuccess]. [onAdImpressionFail] runs when an ad loaded but the view could not
     * take it. [previousAd], the row's earlier ad, is destroyed when a new one arrives.
     */
    @JvmStatic
    fun requestNativeAd(
        context: Context,
        adUnitRes: Int,
        previousAd: NativeAd?,
        nativeAdView: NativeAdView,
        onUserShowSuccess: () -> Unit,
        onUserShowFail: () -> Unit,
        onAdImpressionSuccess: () -> Unit,
        onAdImpressionFail: () -> Unit
    ) {
        Handler(Looper.getMainLooper()).post {
            val loader = AdLoader.Builder(context, context.getString(adUnitRes))
                .forNativeAd { ad ->
                    try {
                        previousAd?.destroy()
                        nativeAdView.setNativeAd(ad)
                        nativeAdView.visibility = View.VISIBLE
                        onUserShowSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onAdImpressionFail()
                    }
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) = onUserShowFail()

                    override fun onAdImpression() = onAdImpressionSuccess()
                })
                .build()
            loader.loadAd(AdRequest.Builder().build())
        }
    }
}
