// Stand-in for AppLovin's com.applovin.mediation.nativeAds.MaxNativeAdView (SDK not served); only the static click handler ClickRouter calls.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void b(MaxNativeAd target, android.view.View view) {}
}
