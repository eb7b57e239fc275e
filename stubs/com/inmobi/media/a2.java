// Stand-in for an obfuscated InMobi internal class (com.inmobi.media.a2), which is not served:
// a type and one static callback that does nothing here.
package com.inmobi.media;

public class a2 {

    public static void a(a2 target, a6 value) {}
    public static Object e(a2 target) { return null; }
}
