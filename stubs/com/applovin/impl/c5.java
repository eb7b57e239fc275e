// Stand-in for AppLovin's obfuscated internal com.applovin.impl.c5 (SDK not served): only its nested class a, which SwitchRunnable3 casts to.
package com.applovin.impl;

public class c5 {
    public static class a {}
}
