// Stand-in for AppLovin's obfuscated com.applovin.impl.w1 (SDK not served); only the static click handler ClickRouter calls.
package com.applovin.impl;

public class w1 {
    public static void k(w1 target, android.view.View view) {}
    public static void f(com.applovin.impl.w1 a, com.applovin.impl.b b, com.applovin.impl.s4 c) {}
}
