// Stand-in for InMobi's obfuscated internal class e2 (SDK not served): one static callback that does nothing here.
package com.inmobi.media;
public class e2 {
    public static void a(e2 target, int value) {}
}
