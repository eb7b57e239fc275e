/*
 * Binds a list row that loads a native ad into its NativeAdView and shows a shimmer placeholder
 * while the request runs. requestNativeAd shows the row, starts the shimmer only when the network
 * is available, hides the ad view and launches the request. Each outcome callback hides the
 * shimmer and reports success or failure to the listener, along with the row's position.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * List row that shows a native ad (item_inline_native_ad_prompt.xml). The listener, the list that
 * hosts the row, is told by position whether the ad showed.
 */
class NativeAdViewHolder(val context: Context, itemView: View, listener: NativeAdListener) : RecyclerView.ViewHolder(itemView) {
    /**
     * Holds the resource id of the ad unit string, not the string itself.
     */
    val nativeIdRes: Int = R.string.native_id
    var nativeAd: NativeAd? = null
    val callback: NativeAdListener = listener
    val layoutContainer = itemView.findViewById<ConstraintLayout>(R.id.layoutMain)
    val shimmerView = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
    val nativeAdView = itemView.findViewById<NativeAdView>(R.id.nativeView)
    val layoutMain = itemView.findViewById<ConstraintLayout>(R.id.layoutMain)
    /**
     * Exceptions from the shimmer are printed and swallowed, so hiding it never throws.
     */
    fun hideShimmer() {
        try {
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun requestNativeAd(position: Int) {
        if (context.isNetworkAvailable()) {
            try {
                layoutContainer.show()
                shimmerView.startShimmer()
                shimmerView.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            hideShimmer()
        }

        // The ad view is hidden before each request, so a previous ad is not shown while the new
        // one loads.
        nativeAdView.visibility = View.GONE

        layoutContainer.show()

        // The ad request runs on the IO dispatcher
        GlobalScope.launch(Dispatchers.IO) {
            // Show outcomes and impression outcomes map to the same two listener methods, each
            // after hiding the shimmer.
            AdmodUtils.requestNativeAd(context, nativeIdRes, nativeAd, nativeAdView,
                onUserShowSuccess = {
                    hideShimmer()
                    callback.onUserShowNotificationSuccess(position)
                },
                onUserShowFail = {
                    hideShimmer()
                    callback.onUserShowNotificationFail(position)
                },
                onAdImpressionSuccess = {
                    hideShimmer()
                    callback.onUserShowNotificationSuccess(position)
                },
                onAdImpressionFail = {
                    hideShimmer()
                    callback.onUserShowNotificationFail(position)
                }
            )
        }
    }
    companion object {
        /**
         * View type constant for this kind of row.
         */
        const val TYPE_AD = 0
    }
    val logTag = "NativeAdsViewHolderClass"

}
