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

    /** Ads give no fill, so no paid event is ever reported. */
    public void setOnPaidEventListener(com.google.android.gms.ads.OnPaidEventListener listener) {
    }

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract String getAdvertiser();

    /** An ad image: its drawable. */
    public abstract static class Image {
        public abstract android.graphics.drawable.Drawable getDrawable();
    }

    /** The adapters that answered the request; may be null. */
    public abstract com.google.android.gms.ads.ResponseInfo getResponseInfo();
}
