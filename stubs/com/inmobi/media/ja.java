// Stand-in for InMobi's obfuscated internal class ja (SDK not served): one static callback that does nothing here.
package com.inmobi.media;
public class ja {
    public static void a(ja target, a6 value) {}
    public static Object d(ja target) { return null; }
}
