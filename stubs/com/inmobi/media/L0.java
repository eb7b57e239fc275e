// Stand-in for InMobi's obfuscated com.inmobi.media.L0 (SDK not served); only the static the hubs call.
package com.inmobi.media;

public class L0 {
    public static void a(L0 target) {}
}
