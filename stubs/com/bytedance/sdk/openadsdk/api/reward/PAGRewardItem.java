// Stand-in for Pangle's PAGRewardItem (com.bytedance.sdk.openadsdk.api.reward), which is not
// served: the reward a rewarded ad grants (no member is called).
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}
