// Stand-in for InMobi's obfuscated internal class d6: a static helper keyed by an int; returns nothing useful here.
package com.inmobi.media;

public class d6 {
    public static Object a(int value) { return null; }
}
