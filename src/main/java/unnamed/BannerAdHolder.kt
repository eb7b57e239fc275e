package unnamed

import android.app.Activity
import android.widget.FrameLayout

/**
 * Loads a banner into a container. The ad SDK here never fills a request, so every load ends
 * with the container made invisible and the callback told of the failure, as the real loader does
 * for premium users, no network and a failed request.
 */
class BannerAdHolder {
    fun load(
        activity: Activity,
        adContainer: FrameLayout,
        adPlacement: String,
        isPremium: Boolean,
        isNetworkAvailable: Boolean,
        bannerPosition: BannerPosition,
        bannerCallBack: AdEventListener,
    ) {
        ActivityUtils.invisible(adContainer)
        bannerCallBack.onFailed(if (isPremium || !isNetworkAvailable) "skipped" else "no fill")
    }

    /** The banner view shown in the container; BannerAdListener places it once loaded. */
    var adView: com.google.android.gms.ads.AdView? = null
}
