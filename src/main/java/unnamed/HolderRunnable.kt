package unnamed

/**
 * Work posted to a holder's view. Kind 23 (TaskSuspendLambda's native-ad update) binds the
 * holder's native ad into its ad view once the view has laid out; a holder without an ad is left
 * as it is.
 */
class HolderRunnable(private val holder: NativeAdViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        val ad = holder.nativeAd ?: return
        holder.nativeAdView.setNativeAd(ad)
    }
}
