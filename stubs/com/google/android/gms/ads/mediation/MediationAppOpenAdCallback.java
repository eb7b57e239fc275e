// Stand-in for Google Mobile Ads' MediationAppOpenAdCallback (not served): what a mediated
// app-open ad reports back.
package com.google.android.gms.ads.mediation;

public interface MediationAppOpenAdCallback extends MediationAdCallback {
}
