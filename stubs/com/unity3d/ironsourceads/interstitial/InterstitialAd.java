// Stand-in for the ironSource ads SDK's InterstitialAd (not served): a plain class; TaskRunnable only casts to it.
package com.unity3d.ironsourceads.interstitial;

public class InterstitialAd {}
