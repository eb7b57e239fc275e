// Stand-in for Google Mobile Ads' MobileAds (not served): initialisation completes at once; no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Mobile Ads SDK entry point (not served): initialisation completes at once; the
 * requests made afterwards get no fill.
 */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) listener.onInitializationComplete(new InitializationStatus());
    }

    public static void initialize(Context context) {}
}
