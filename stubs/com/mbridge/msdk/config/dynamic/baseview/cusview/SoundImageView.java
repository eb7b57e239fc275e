// Stand-in for Mintegral's com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView (SDK not served); only the static click handler ClickRouter calls.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

public class SoundImageView {
    public static void b(SoundImageView target, android.view.View view) {}
}
