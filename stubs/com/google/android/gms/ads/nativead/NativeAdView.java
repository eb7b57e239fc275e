// Stand-in for Google Mobile Ads' NativeAdView (com.google.android.gms.ads.nativead), which is not
// served: a FrameLayout that holds an ad's views and the ad they show.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void destroy() {
        nativeAd = null;
    }

    // The views that show the ad's assets.
    private MediaView mediaView;

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    private android.view.View headlineView;

    public android.view.View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(android.view.View view) {
        headlineView = view;
    }

    private android.view.View bodyView;

    public android.view.View getBodyView() {
        return bodyView;
    }

    public void setBodyView(android.view.View view) {
        bodyView = view;
    }

    private android.view.View callToActionView;

    public android.view.View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(android.view.View view) {
        callToActionView = view;
    }

    private android.view.View iconView;

    public android.view.View getIconView() {
        return iconView;
    }

    public void setIconView(android.view.View view) {
        iconView = view;
    }

    private android.view.View advertiserView;

    public android.view.View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(android.view.View view) {
        advertiserView = view;
    }
}
