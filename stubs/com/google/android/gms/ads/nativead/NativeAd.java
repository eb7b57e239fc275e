// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.nativead), which is not
// served: only the members the app calls. The AdLoader stand-in never loads one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
