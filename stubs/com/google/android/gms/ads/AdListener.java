// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads), which is not served:
// only the members the app calls. Every callback does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    public void onAdImpression() {}

    public void onAdClicked() {}

    public void onAdOpened() {}

    public void onAdClosed() {}

    public void onAdSwipeGestureClicked() {}
}
