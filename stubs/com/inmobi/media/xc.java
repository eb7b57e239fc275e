// Stand-in for InMobi's obfuscated internal class xc (SDK not served): one static callback that does nothing here.
package com.inmobi.media;
public class xc {
    public static void a(int[] target, I2 value) {}
}
