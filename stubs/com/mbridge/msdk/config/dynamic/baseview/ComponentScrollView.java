// Stand-in for Mintegral's com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView (SDK not served); only the static click handler ClickRouter calls.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentScrollView {
    public static void a(ComponentScrollView target, android.view.View view) {}
}
