// Stand-in for AppLovin's MaxFullscreenAdImpl (SDK not served): no full-screen ad; its obfuscated statics do nothing.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void n(MaxFullscreenAdImpl ad, long value) {}

    public static class b {
        public static void e(b listener, com.applovin.mediation.MaxAd ad) {}
        public static void f(b listener, com.applovin.impl.c3 value) {}
        public static void c(b listener, com.applovin.impl.c3 value, com.applovin.mediation.MaxAd ad) {}
        public static void b(b listener, String adUnitId, com.applovin.mediation.MaxError error) {}
    }
}
