// Stand-in for an obfuscated AppLovin internal (com.applovin.impl.l8) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.applovin.impl;

import com.applovin.sdk.AppLovinPostbackListener;

public class l8 {
    public static void d(l8 target, AppLovinPostbackListener listener, String url, boolean flag, String first, String second) {}
}
