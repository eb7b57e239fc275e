// Stand-in for Pangle's PAGRewardedAdInteractionListener (com.bytedance.sdk.openadsdk.api.reward),
// which is not served: what a shown rewarded ad reports. Ads give no fill, so nothing calls it.
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onUserEarnedReward(PAGRewardItem rewardItem);

    void onUserEarnedRewardFail(int code, String message);
}
