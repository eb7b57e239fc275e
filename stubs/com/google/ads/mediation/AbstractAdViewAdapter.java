// Stand-in for Google Mobile Ads' AbstractAdViewAdapter (not served): the AdMob adapter that the
// mediation listeners name as the source of an event. No member is called.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter implements com.google.android.gms.ads.mediation.MediationInterstitialAdapter {
}
