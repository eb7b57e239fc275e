// Stand-in for ironSource's obfuscated com.ironsource.A9 (SDK not served); only the statics TaskRunnable calls; they do nothing.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;

public class A9 {
    public static void b(InterstitialAd ad, A9 target) {}
    public static void c(IronSourceError error, A9 target) {}
}
