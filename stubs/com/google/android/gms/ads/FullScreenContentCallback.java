// Stand-in for Google Mobile Ads' FullScreenContentCallback (com.google.android.gms.ads), which is
// not served: only the members the app calls. No ad is shown here, so none of these is called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {}
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdError adError) {}
    public void onAdImpression() {}
    public void onAdShowedFullScreenContent() {}
}
