// Stand-in for Unity Ads' UnityAds (com.unity3d.ads) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.unity3d.ads;

public class UnityAds {
    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }
    public enum UnityAdsLoadError { INTERNAL_ERROR }
    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public static void a(IUnityAdsShowListener listener, String placementId, Throwable error) {}

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR, TIMEOUT }
}
