// Stand-in for Google Mobile Ads' UnifiedNativeAdMapper (not served): holds a mediated native ad's
// assets and its impression/click handling flags. Only the setters the app calls; zza and zzb
// keep the media content and extras as given.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public abstract class UnifiedNativeAdMapper {
    protected String headline;
    protected List<NativeAd.Image> images;
    protected String body;
    protected NativeAd.Image icon;
    protected String callToAction;
    protected String advertiser;
    protected Double starRating;
    protected String store;
    protected String price;
    protected Object mediaContent;
    protected Object extras;
    protected boolean overrideImpressionRecording;
    protected boolean overrideClickHandling;

    public void setHeadline(String headline) { this.headline = headline; }

    public void setImages(List<NativeAd.Image> images) { this.images = images; }

    public void setBody(String body) { this.body = body; }

    public void setIcon(NativeAd.Image icon) { this.icon = icon; }

    public void setCallToAction(String callToAction) { this.callToAction = callToAction; }

    public void setAdvertiser(String advertiser) { this.advertiser = advertiser; }

    public void setStarRating(Double starRating) { this.starRating = starRating; }

    public void setStore(String store) { this.store = store; }

    public void setPrice(String price) { this.price = price; }

    public void zza(Object mediaContent) { this.mediaContent = mediaContent; }

    public void zzb(Object extras) { this.extras = extras; }

    public void setOverrideImpressionRecording(boolean value) { this.overrideImpressionRecording = value; }

    public void setOverrideClickHandling(boolean value) { this.overrideClickHandling = value; }
}
