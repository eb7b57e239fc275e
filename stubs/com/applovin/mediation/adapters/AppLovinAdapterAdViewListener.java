// Stand-in for AppLovin's mediation AppLovinAdapterAdViewListener (SDK not served): only the static TaskRunnable calls; it does nothing.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {}
}
