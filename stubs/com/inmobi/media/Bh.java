// Stand-in for InMobi's obfuscated com.inmobi.media.Bh (SDK not served); only the static LambdaDispatcher2 calls
// (kind 2, a set filter taking an m4); it does nothing and returns nothing.
package com.inmobi.media;

public class Bh {
    public static Object a(java.util.Set<?> set, m4 item) { return null; }
}
