// Stand-in for AppLovin's obfuscated com.applovin.impl.n2 (SDK not served): TaskRunnable casts to it; its one static callback does nothing.
package com.applovin.impl;

public class n2 {
    public static void b(n2 target, int value) {}
}
