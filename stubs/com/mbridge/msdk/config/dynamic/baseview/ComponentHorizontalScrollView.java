// Stand-in for Mintegral's com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView (SDK not served); only the static click handler ClickRouter calls.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentHorizontalScrollView {
    public static void a(ComponentHorizontalScrollView target, android.view.View view) {}
}
