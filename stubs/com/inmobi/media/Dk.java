// Stand-in for InMobi's obfuscated internal class Dk (SDK not served): only the statics TaskRunnable calls; they do nothing.
package com.inmobi.media;

public class Dk {
    public static void a(Dk target, gk value) {}
    public static void a(Dk target, String value) {}
}
