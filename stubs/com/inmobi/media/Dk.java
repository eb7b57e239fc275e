// Stand-in for InMobi's obfuscated internal class Dk (SDK not served): static callbacks that do nothing here.
package com.inmobi.media;

public class Dk {
    public static void a(Dk target, com.inmobi.ads.InMobiAdRequestStatus status) {}
    public static void a(Dk target, V1 value) {}
    public static void a(Dk target, com.inmobi.ads.AdMetaInfo info) {}
    public static void a(l1 ad, Dk target, com.inmobi.ads.InMobiAdRequestStatus status) {}
}
