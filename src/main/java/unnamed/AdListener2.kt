package unnamed

/**
 * Told how a rewarded or interstitial ad goes (RewardAdsUtils, InterstitialAdManager and their
 * callbacks): loading shown and hidden, failed, seen, closed, or watched to the end (the reward).
 */
interface AdListener2 {
    fun onAdFailed()

    fun hideLoading()

    fun showLoading()

    fun onAdClosed()

    fun onAdImpression()

    fun onRewardedVideoCompleted()

    /** A load has started: the listener shows its loading state. */
    fun onAdLoading() {
        showLoading()
    }

    /** A loaded ad could not be shown: the same as a failed ad. */
    fun onAdFailedToShow() {
        onAdFailed()
    }

    /** The ad state was cleared after a failed show: the loading state goes away. */
    fun onAdReset() {
        hideLoading()
    }
}
