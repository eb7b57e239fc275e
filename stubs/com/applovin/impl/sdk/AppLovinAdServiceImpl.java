// Stand-in for AppLovin's AppLovinAdServiceImpl (SDK not served): only the static TaskRunnable calls; ads never fill, so it does nothing.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinAdServiceImpl {
    public static void e(AppLovinAdLoadListener listener, com.applovin.impl.sdk.ad.b ad) {}
    public static void f(AppLovinAdServiceImpl service, com.applovin.sdk.AppLovinAd ad, AppLovinAdLoadListener listener) {}
    public static void b(AppLovinAdServiceImpl service, AppLovinError error, AppLovinAdLoadListener listener) {}
}
