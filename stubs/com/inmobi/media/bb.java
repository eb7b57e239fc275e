// Stand-in for InMobi's obfuscated internal class bb (SDK not served): the one static member that
// ClasspathScanner calls; it does nothing and returns nothing here.
package com.inmobi.media;

public class bb {
    public static Object a(bb target) { return null; }
}
