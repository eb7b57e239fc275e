// Stand-in for AppLovin's obfuscated internal com.applovin.impl.p5 (SDK not served): only the statics SwitchRunnable3 calls; they do nothing.
package com.applovin.impl;

public class p5 {
    public static void e(com.applovin.impl.p5 a, com.applovin.impl.d5 b, com.applovin.impl.c5.a c) {}
}
