// Stand-in for AppLovin's MaxAdPlacer (SDK not served): places no ads; its one static callback does nothing.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void a(MaxAdPlacer placer, int position) {}
}
