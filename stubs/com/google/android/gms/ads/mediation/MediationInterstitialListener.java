// Stand-in for Google Mobile Ads' MediationInterstitialListener (not served): told of a mediated
// interstitial's events. Ads give no fill, so nothing is ever shown.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);

    default void onAdLoaded(MediationInterstitialAdapter adapter) { }

    default void onAdClicked(MediationInterstitialAdapter adapter) { }

    default void onAdLeftApplication(MediationInterstitialAdapter adapter) { }
}
