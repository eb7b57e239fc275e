package unnamed

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The list row's native-ad result (BranchingSuspendLambda site 12): a loaded ad replaces the
 * row's previous one and is shown; null (no network or no fill) reports a failure. Either way the
 * shimmer stops and the row's listener hears by [position].
 */
class NativeAdResultCallback(val holder: NativeAdViewHolder, val position: Int) : (NativeAd?) -> Unit {
    override fun invoke(ad: NativeAd?) {
        holder.hideShimmer()
        if (ad == null) {
            holder.callback.onUserShowNotificationFail(position)
            return
        }
        holder.nativeAd?.destroy()
        holder.nativeAd = ad
        holder.nativeAdView.setNativeAd(ad)
        holder.nativeAdView.visibility = View.VISIBLE
        holder.callback.onUserShowNotificationSuccess(position)
    }
}
