// Stand-in for an obfuscated AppLovin internal (com.applovin.impl.n2) (not served): one static callback that
// does nothing here.
package com.applovin.impl;

public class n2 {
    public static void b(n2 target, int value) {}
}
