// Stand-in for InMobi's obfuscated internal class ce (SDK not served): one static callback that does nothing here.
package com.inmobi.media;
public class ce {
    public static void a(te target, short value) {}
}
