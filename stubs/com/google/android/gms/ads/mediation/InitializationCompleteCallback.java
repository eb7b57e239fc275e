// Stand-in for Google Mobile Ads' InitializationCompleteCallback (not served): told how an adapter's start ended.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
