// Stand-in for InMobi's obfuscated com.inmobi.media.q (SDK not served); only the static the hubs call.
package com.inmobi.media;

public class q {
    public static Object a(android.content.Context context, k arg) {
        return null;
    }
}
