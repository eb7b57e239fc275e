// Stand-in for com.inmobi.ads.InMobiBanner (InMobi SDK not served); only the obfuscated static the hubs call.
package com.inmobi.ads;

public class InMobiBanner {
    public static Object a(InMobiBanner banner, Object arg) { return null; }
}
