// Stand-in for Unity Ads' UnityAdsImplementation (com.unity3d.services.ads) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.unity3d.services.ads;

public class UnityAdsImplementation {
    public static void a(com.unity3d.ads.IUnityAdsLoadListener listener, String placementId) {}
}
