// Stand-in for an obfuscated AppLovin SDK internal (com.applovin.impl.sdk.i) (not served): one static callback
// that does nothing here.
package com.applovin.impl.sdk;

public class i {
    public static class a {}

    public static void b(a target, int value) {}
}
