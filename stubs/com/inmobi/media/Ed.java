// Stand-in for InMobi's obfuscated com.inmobi.media.Ed (SDK not served); only the static the hubs call.
package com.inmobi.media;

public class Ed {
    public static void a(Ed target) {}
}
