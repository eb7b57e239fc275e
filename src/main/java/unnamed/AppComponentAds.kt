package unnamed

/** The one native/banner loader; screens name it frameAdsLoader or adsLoader. */
private val sharedFrameAdsLoader by lazy { FrameAdsLoader() }
val AppComponent.frameAdsLoader: FrameAdsLoader get() = sharedFrameAdsLoader
val AppComponent.adsLoader: FrameAdsLoader get() = sharedFrameAdsLoader
fun AppComponent.adsLoader(): FrameAdsLoader = sharedFrameAdsLoader
