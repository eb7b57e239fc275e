package unnamed

/**
 * The ad placement kinds. The loaders key their placeholders on the ordinal (0 BANNER, 1 SMALL,
 * 2 LARGE, 3 LARGE_ADJUSTED, 4 FIX); the ADMOB_* names are the ad types logged with ad revenue.
 * Screens name this type AdType or AdSize as well.
 */
enum class NativeType {
    BANNER, SMALL, LARGE, LARGE_ADJUSTED, FIX, ADAPTIVE_BANNER,
    ADMOB_NATIVE, ADMOB_OPENAD, ADMOB_INTERSTITIAL, ADMOB_REWARD,
}

typealias AdType = NativeType
typealias AdSize = NativeType
