// Stand-in for Unity Ads' BiddingSignals (not served): a plain class; TaskRunnable only casts to it.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {}
