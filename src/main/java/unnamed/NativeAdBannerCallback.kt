package unnamed

/**
 * The list row's native-ad impression (BranchingSuspendLambda site 12): the shimmer stops and the
 * row's listener hears of the success by [position].
 */
class NativeAdBannerCallback(val holder: NativeAdViewHolder, val position: Int) : () -> Unit {
    override fun invoke() {
        holder.hideShimmer()
        holder.callback.onUserShowNotificationSuccess(position)
    }
}
