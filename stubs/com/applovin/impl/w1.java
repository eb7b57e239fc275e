// Stand-in for AppLovin's obfuscated com.applovin.impl.w1 (SDK not served); only the static click handler ClickRouter calls.
package com.applovin.impl;

public class w1 {
    public static void k(w1 target, android.view.View view) {}
}
