// Stand-in for InMobi's obfuscated internal class hb (SDK not served): one static callback that does nothing here.
package com.inmobi.media;
public class hb {
    public static void a(ib target, W value) {}
}
