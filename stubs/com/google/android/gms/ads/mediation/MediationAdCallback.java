// Stand-in for Google Mobile Ads' MediationAdCallback (com.google.android.gms.ads.mediation), which
// is not served: what a mediated ad reports back to the SDK.
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdClosed();
}
