package unnamed

/**
 * The ad kinds. The first five are the native/banner sizes that FrameAdsLoader keys by ordinal
 * (0 banner, 1 small, 2 large, 3 large when the screen is tall, 4 fixed); the rest name the
 * format in AppsFlyer's ad-revenue parameters.
 */
enum class AdType {
    BANNER, SMALL, LARGE, LARGE_ADJUSTED, FIX,
    ADAPTIVE_BANNER, ADMOB_NATIVE, ADMOB_OPENAD, ADMOB_INTERSTITIAL, ADMOB_REWARD
}
