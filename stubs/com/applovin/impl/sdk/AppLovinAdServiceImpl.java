// Stand-in for AppLovin's AppLovinAdServiceImpl (AppLovin SDK not served): no ads; its obfuscated statics do nothing.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static void f(AppLovinAdServiceImpl service, com.applovin.sdk.AppLovinAd ad, com.applovin.sdk.AppLovinAdLoadListener listener) {}
    public static void b(AppLovinAdServiceImpl service, AppLovinError error, com.applovin.sdk.AppLovinAdLoadListener listener) {}
}
