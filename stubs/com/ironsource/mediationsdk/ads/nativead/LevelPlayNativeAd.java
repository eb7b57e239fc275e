// Stand-in for ironSource's LevelPlayNativeAd (SDK not served): no native ad; its one obfuscated static does nothing.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void e(LevelPlayNativeAd ad, com.ironsource.mediationsdk.logger.IronSourceError error) {}
}
