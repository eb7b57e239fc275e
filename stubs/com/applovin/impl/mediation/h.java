// Stand-in for an obfuscated AppLovin internal (com.applovin.impl.mediation.h) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.applovin.impl.mediation;

public class h {
    public static void a(h target, android.view.ViewGroup container, unnamed.MediatedAd ad, android.app.Activity activity) {}
    public static void g(h target, android.view.ViewGroup container, unnamed.MediatedAd ad, android.app.Activity activity) {}
}
