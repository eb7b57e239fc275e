// Stand-in for InMobi's obfuscated com.inmobi.media.y3 (SDK not served); only the static click handler ClickRouter calls.
package com.inmobi.media;

public class y3 {
    public static void a(y3 target, android.view.View view) {}
    public static void a(com.inmobi.media.y3 a, android.view.ViewGroup b, com.inmobi.media.vo c) {}
}
