// Stand-in for InMobi's obfuscated internal class r7: a static helper; returns nothing useful here.
package com.inmobi.media;

public class r7 {
    public static Object a(ci value) { return null; }
    public static void a(Df target, ci value) {}
}
