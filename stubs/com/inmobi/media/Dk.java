// Stand-in for InMobi's obfuscated internal class Dk (SDK not served): only the statics the merged classes call; they do nothing.
package com.inmobi.media;

public class Dk {
    public static void a(Dk target, gk value) {}
    public static void a(Dk target, String value) {}
    public static void a(Dk target, com.inmobi.ads.InMobiAdRequestStatus status) {}
    public static void a(Dk target, V1 value) {}
    public static void a(Dk target, com.inmobi.ads.AdMetaInfo info) {}
    public static void a(l1 ad, Dk target, com.inmobi.ads.InMobiAdRequestStatus status) {}
}
