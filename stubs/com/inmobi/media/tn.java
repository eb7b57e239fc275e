// Stand-in for InMobi's obfuscated com.inmobi.media.tn (SDK not served); only the static the hubs call.
package com.inmobi.media;

public class tn {
    public static Object a(android.view.View view, sn arg) {
        return null;
    }
}
