// Stand-in for Mintegral's com.mbridge.msdk.config.dynamic.baseview.ComponentImageView (SDK not served); only the static click handler ClickRouter calls.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentImageView {
    public static void a(ComponentImageView target, android.view.View view) {}
}
