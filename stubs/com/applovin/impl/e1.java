// Stand-in for AppLovin's obfuscated com.applovin.impl.e1 (SDK not served); only the static click handler ClickRouter calls.
package com.applovin.impl;

public class e1 {
    public static void g(e1 target, android.view.View view) {}
}
