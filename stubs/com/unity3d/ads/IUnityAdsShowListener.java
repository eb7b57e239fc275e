// Stand-in for Unity Ads' IUnityAdsShowListener (SDK not served): a type only.
package com.unity3d.ads;

public interface IUnityAdsShowListener {}
