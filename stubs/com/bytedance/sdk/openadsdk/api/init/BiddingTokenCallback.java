// Stand-in for Pangle's BiddingTokenCallback (com.bytedance.sdk.openadsdk.api.init), which is not
// served: told the bidding token once it is collected.
package com.bytedance.sdk.openadsdk.api.init;

public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String bidToken);
}
