// Stand-in for InMobi's obfuscated com.inmobi.media.K3 (SDK not served); only the static click handler ClickRouter calls.
package com.inmobi.media;

public class K3 {
    public static void a(K3 target, android.view.View view) {}
}
