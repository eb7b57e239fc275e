// Stand-in for the AdMob adapter's own native ad mapper (an ad SDK internal, not served) that
// AdListenerDispatcher kind 2 copies a mediated ad's assets into. Ads give no fill, so none is made.
package unnamed

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper

class NativeAdMapperImpl : UnifiedNativeAdMapper()
