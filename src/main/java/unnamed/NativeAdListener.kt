package unnamed

/**
 * The list that hosts inline native ad rows: told, by adapter position, whether the ad row got an
 * ad to show or not.
 */
interface NativeAdListener {
    fun onUserShowNotificationSuccess(position: Int) {}

    fun onUserShowNotificationFail(position: Int) {}

    /** A loaded ad, for lists that bind it themselves. */
    fun bindNativeAd(nativeAd: Any) {}
}
