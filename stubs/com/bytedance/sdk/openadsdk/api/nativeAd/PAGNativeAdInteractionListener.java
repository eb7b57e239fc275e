// Stand-in for Pangle's PAGNativeAdInteractionListener (SDK not served): told of a native ad's clicks,
// impressions and dismissal.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdInteractionListener {
    void onAdClicked();

    void onAdShowed();

    void onAdDismissed();
}
