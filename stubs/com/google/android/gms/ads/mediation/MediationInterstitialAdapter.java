// Stand-in for Google Mobile Ads' MediationInterstitialAdapter (not served): a mediated
// interstitial's adapter, as the interstitial listener names it.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
