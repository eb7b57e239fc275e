// Stand-in for an obfuscated AppLovin internal (com.applovin.impl.p) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.applovin.impl;

import com.applovin.impl.sdk.k;

public class p {
    public static void d(p target, k sdk, n value, j2 info, r2 status) {}
}
