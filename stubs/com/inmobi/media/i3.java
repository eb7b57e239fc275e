// Stand-in for InMobi's obfuscated internal class i3 (SDK not served): the one static member that
// ClasspathScanner calls; it does nothing and returns nothing here.
package com.inmobi.media;

public class i3 {
    public static Object b(S2 target) { return null; }
}
