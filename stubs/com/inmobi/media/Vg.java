// Stand-in for InMobi's obfuscated internal class Vg: a static helper; returns nothing useful here.
package com.inmobi.media;

public class Vg {
    public static Object a(Wg value) { return null; }
}
