// Stand-in for AppLovin's obfuscated com.applovin.impl.o1 (SDK not served); only the static click handler ClickRouter calls.
package com.applovin.impl;

public class o1 {
    public static void a(o1 target, android.view.View view) {}
}
