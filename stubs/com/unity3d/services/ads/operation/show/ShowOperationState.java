// Stand-in for Unity Ads' ShowOperationState (com.unity3d.services.ads.operation.show) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void b(ShowOperationState state, String placementId) {}
    public static void d(ShowOperationState state, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState completion) {}
}
