// Stand-in for Unity Ads' IUnityAdsShowListener (SDK not served): told of a shown ad's events;
// ads never fill, so nothing calls it.
package com.unity3d.ads;

public interface IUnityAdsShowListener {
    default void onUnityAdsShowStart(String placementId) { }

    default void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) { }

    default void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) { }

    default void onUnityAdsShowClick(String placementId) { }
}
