// Stand-in for Unity Ads' IUnityAdsInitializationListener (SDK not served): a type only.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {}
