// Stand-in for InMobi's obfuscated internal class y2 (SDK not served): the one static member that
// ClasspathScanner calls; it does nothing and returns nothing here.
package com.inmobi.media;

public class y2 {
    public static Object a(y2 target) { return null; }
}
