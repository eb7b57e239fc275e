// Stand-in for InMobi's obfuscated com.inmobi.media.c (SDK not served); only the static the hubs call.
package com.inmobi.media;

public class c {
    public static Object a(c target, s5 arg) {
        return null;
    }
}
