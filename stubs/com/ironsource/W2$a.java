// Stand-in for ironSource's obfuscated com.ironsource.W2$a (SDK not served): one static view callback that does nothing here.
package com.ironsource;

public class W2$a {
    public static void h(W2 target, android.view.View first, android.view.View second) {}
}
