// Stand-in for InMobi's obfuscated internal class w3: a static helper; returns nothing useful here.
package com.inmobi.media;

public class w3 {
    public static Object a(I2 value) { return null; }
}
