// Stand-in for AppLovin's obfuscated internal com.applovin.impl.o8 (SDK not served): only the statics SwitchRunnable3 calls; they do nothing.
package com.applovin.impl;

public class o8 {
    public static void b(android.webkit.WebView a, String b, com.applovin.impl.s4 c) {}
}
