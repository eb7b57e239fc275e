package unnamed

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * One native-ad request's callbacks (BranchingSuspendLambda site 12, the only one, builds it with
 * [kind] 6): [onResult] gets the loaded ad or null, [onImpression] runs when the ad is seen.
 * [tag] names the request in the log.
 */
class NativeAdLoadCallback(
    val tag: String,
    val onResult: (NativeAd?) -> Unit,
    val onImpression: () -> Unit,
    val kind: Int
)

/** The loaded-ad handler for ad unit [adUnitId]: hands the ad to [callback]'s result. */
fun getPublisherId(adUnitId: String, callback: NativeAdLoadCallback, tag: String): NativeAd.OnNativeAdLoadedListener =
    NativeAd.OnNativeAdLoadedListener { ad ->
        Log.d(tag, "native ad loaded: $adUnitId")
        callback.onResult(ad)
    }

/**
 * The request's listener: a failed load gives [callback]'s result null, an impression runs its
 * impression callback. [kind] 0 is the only listener kind.
 */
fun getAdListener(kind: Int, callback: NativeAdLoadCallback, tag: String): AdListener =
    object : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Log.d(tag, "native ad failed: $loadAdError")
            callback.onResult(null)
        }

        override fun onAdImpression() = callback.onImpression()
    }
