// Stand-in for an obfuscated AppLovin internal (com.applovin.impl.q) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.applovin.impl;

import com.applovin.impl.sdk.k;
import java.util.List;

public class q {
    public static void c(q target, List<?> values, k sdk, j2 info, r2 status) {}
}
