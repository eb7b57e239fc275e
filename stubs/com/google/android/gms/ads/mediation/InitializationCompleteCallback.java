// Stand-in for Google Mobile Ads' mediation InitializationCompleteCallback (not served): the two members xn1 calls.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String message);
}
