// Stand-in for AppLovin's MaxAd (SDK not served): a type only.
package com.applovin.mediation;

public interface MaxAd {}
