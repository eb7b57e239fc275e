// Stand-in for InMobi's obfuscated internal class Wm (SDK not served): the one static member that
// ClasspathScanner calls; it does nothing and returns nothing here.
package com.inmobi.media;

public class Wm {
    public static Object a(Wm target) { return null; }
}
