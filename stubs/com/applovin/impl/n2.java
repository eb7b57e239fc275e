// Stand-in for AppLovin's obfuscated com.applovin.impl.n2 (SDK not served): a plain class; TaskRunnable only casts to it.
package com.applovin.impl;

public class n2 {
    public static void b(n2 target, int value) {}
}
