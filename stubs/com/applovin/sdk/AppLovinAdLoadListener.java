// Stand-in for AppLovin's AppLovinAdLoadListener (SDK not served): TaskRunnable only casts to it.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {}
