// Stand-in for InMobi's obfuscated com.inmobi.media.D4 (SDK not served); only the static the hubs call.
package com.inmobi.media;

public class D4 {
    public static void a(D4 target) {}
}
