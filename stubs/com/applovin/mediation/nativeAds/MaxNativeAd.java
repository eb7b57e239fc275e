// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAd (SDK not served); only a type here, the target MaxNativeAdView's click handler takes.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
