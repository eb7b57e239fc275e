// Stand-in for InMobi's obfuscated internal class Z (SDK not served): one static callback that does nothing here.
package com.inmobi.media;
public class Z {
    public static void a(Z target, W value) {}
}
