// Stand-in for AppLovin's obfuscated internal com.applovin.impl.z0 (SDK not served): only the statics SwitchRunnable3 calls; they do nothing.
package com.applovin.impl;

public class z0 {
    public static void b(com.applovin.impl.z0 a, com.applovin.impl.v0 b, android.app.Activity c) {}
}
