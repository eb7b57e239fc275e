// Stand-in for AppLovin's AppLovinAd (com.applovin.sdk) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.applovin.sdk;

public interface AppLovinAd {
}
