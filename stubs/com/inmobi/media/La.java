// Stand-in for InMobi's obfuscated com.inmobi.media.La (SDK not served); only the static LambdaDispatcher2 calls
// (kind 16); it does nothing and returns nothing.
package com.inmobi.media;

public class La {
    public static Object a(La target, I2 value) { return null; }
}
