// Stand-in for InMobi's obfuscated internal class Wj: a static helper; returns nothing useful here.
package com.inmobi.media;

public class Wj {
    public static Object a(I2 value) { return null; }
}
