// Stand-in for ironSource's obfuscated com.ironsource.L2 (SDK not served); only the static the hubs call.
package com.ironsource;

public class L2 {
    public static A l(L2 target, B b, H h) {
        return null;
    }
}
