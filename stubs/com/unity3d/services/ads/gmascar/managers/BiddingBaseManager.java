// Stand-in for Unity Ads' BiddingBaseManager (com.unity3d.services.ads.gmascar.managers) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void c(BiddingBaseManager target) {}
    public static void a(BiddingBaseManager target, com.unity3d.services.ads.gmascar.models.BiddingSignals signals) {}
    public static void b(BiddingBaseManager target, String signals) {}
}
