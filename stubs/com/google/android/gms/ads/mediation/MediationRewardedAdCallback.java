// Stand-in for Google Mobile Ads' MediationRewardedAdCallback (com.google.android.gms.ads.mediation),
// which is not served: a mediated rewarded ad's callback, told when the user earns the reward.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onUserEarnedReward();

    default void onVideoStart() { }

    default void onVideoComplete() { }

    default void onAdFailedToShow(com.google.android.gms.ads.AdError error) { }
}
