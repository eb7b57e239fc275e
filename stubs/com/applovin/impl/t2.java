// Stand-in for AppLovin's obfuscated internal com.applovin.impl.t2 (SDK not served): only the statics SwitchRunnable3 calls; they do nothing.
package com.applovin.impl;

public class t2 {
    public static void E(com.applovin.mediation.MaxAdReviewListener a, String b, com.applovin.mediation.MaxAd c) {}
}
