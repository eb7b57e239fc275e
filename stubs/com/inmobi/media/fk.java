// Stand-in for InMobi's obfuscated internal class fk (SDK not served): one static callback that does nothing here.
package com.inmobi.media;
public class fk {
    public static void a(fk target, I2 value) {}
}
