// Stand-in for InMobi's com.inmobi.media.wj (SDK not served): a plain class; SwitchRunnable3 only casts to it,
// ClickDispatcher calls its image click a (does nothing).
package com.inmobi.media;

public class wj {
    public static void a(wj target, com.inmobi.media.ads.network.inmobiJson.model.Image image, android.view.View view) {}
}
