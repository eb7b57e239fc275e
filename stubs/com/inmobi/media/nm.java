// Stand-in for InMobi's obfuscated com.inmobi.media.nm (SDK not served); only the static click handler ClickRouter calls.
package com.inmobi.media;

public class nm {
    public static void a(om target, android.view.View view) {}
}
