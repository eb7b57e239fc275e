// Stand-in for Unity Ads' UnityAds (com.unity3d.ads) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.unity3d.ads;

public class UnityAds {
    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }
    public enum UnityAdsLoadError { INTERNAL_ERROR }
    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public static void a(IUnityAdsShowListener listener, String placementId, Throwable error) {}
}
