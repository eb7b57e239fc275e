// Stand-in for InMobi's obfuscated com.inmobi.media.Ic (SDK not served); only the static the hubs call.
package com.inmobi.media;

public class Ic {
    public static void a(Ic target) {}
}
