// Stand-in for Google Mobile Ads' MediationInterstitialListener (not served): told of a mediated
// interstitial's events. Ads give no fill, so nothing is ever shown.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface MediationInterstitialListener {
    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);
}
