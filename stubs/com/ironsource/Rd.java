// Stand-in for an obfuscated IronSource internal (com.ironsource.Rd) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.ironsource;

public class Rd {
    public static void c(Rd target, com.ironsource.mediationsdk.logger.IronSourceError error) {}
    public static void b(com.unity3d.ironsourceads.rewarded.RewardedAd ad, Rd target) {}
}
