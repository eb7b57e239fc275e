// Stand-in for Google Mobile Ads' RewardItem (play-services-ads, not served): what a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
