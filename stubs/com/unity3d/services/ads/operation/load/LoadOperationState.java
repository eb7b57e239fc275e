// Stand-in for Unity Ads' LoadOperationState (SDK not served): its obfuscated static does nothing.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public static void b(LoadOperationState state, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {}
}
