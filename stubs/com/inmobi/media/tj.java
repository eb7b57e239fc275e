// Stand-in for InMobi's obfuscated internal com.inmobi.media.tj (SDK not served): only the statics SwitchRunnable3 calls; they do nothing.
package com.inmobi.media;

public class tj {
    public static void a(com.inmobi.media.wj a, android.widget.ImageView b, kotlin.Pair c) {}
}
