// Stand-in for AppLovin's AppLovinAdLoadListener (AppLovin SDK not served): a type only.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {}
