package unnamed

/** The settings dialog names its banner load callback BannerLoadCallback: FrameAdsLoader's AdEventListener. */
typealias BannerLoadCallback = AdEventListener
