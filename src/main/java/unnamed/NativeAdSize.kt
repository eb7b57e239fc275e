package unnamed

/** The fragments name the native ad's size type NativeAdSize; FrameAdsLoader takes it as NativeType. */
typealias NativeAdSize = NativeType
