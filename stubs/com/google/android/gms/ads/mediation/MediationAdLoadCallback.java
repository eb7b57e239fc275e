// Stand-in for Google Mobile Ads' MediationAdLoadCallback (not served): where a mediated ad's load
// result goes.
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback<AdT, CallbackT> {
}
