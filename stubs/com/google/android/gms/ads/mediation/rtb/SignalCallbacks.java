// Stand-in for Google Mobile Ads' SignalCallbacks (com.google.android.gms.ads.mediation.rtb), which
// is not served: receives a bidding signal.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}
