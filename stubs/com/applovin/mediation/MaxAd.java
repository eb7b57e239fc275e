// Stand-in for AppLovin's com.applovin.mediation.MaxAd (SDK not served): a plain interface; SwitchRunnable3 only casts to it.
package com.applovin.mediation;

public interface MaxAd {}
