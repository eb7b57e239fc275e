// Stand-in for AppLovin's AppLovinNativeAdImpl (SDK not served); only the static the hubs call.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
    public static void g(AppLovinNativeAdImpl ad) {}
}
