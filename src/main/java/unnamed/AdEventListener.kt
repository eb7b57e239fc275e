package unnamed

/**
 * Hears how an ad load ends: the ad listeners report onAdLoaded, onAdImpression and
 * onAdFailed/onAdError, and FrameAdsLoader reports a failed load with onFailed. Every member does
 * nothing unless overridden. The screens pass a multi-purpose holder built by kind,
 * `AdEventListener(kind)`, which is AppUtilities of that kind.
 */
interface AdEventListener {
    fun onAdLoaded() {}
    fun onAdImpression() {}
    fun onAdFailed(adError: String) {}
    fun onAdError(adError: String) {}
    fun onFailed(message: String) {}

    companion object {
        operator fun invoke(kind: Int): AdEventListener = AppUtilities(kind)
    }
}
