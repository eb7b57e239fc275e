// Stand-in for InMobi's obfuscated internal class fd (SDK not served): the one static member that
// ClasspathScanner calls; it does nothing and returns nothing here.
package com.inmobi.media;

public class fd {
    public static Object a(fd target) { return null; }
}
