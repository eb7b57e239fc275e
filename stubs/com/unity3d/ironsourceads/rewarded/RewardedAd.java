// Stand-in for Unity/IronSource ads' RewardedAd (com.unity3d.ironsourceads.rewarded) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.unity3d.ironsourceads.rewarded;

public class RewardedAd {
}
