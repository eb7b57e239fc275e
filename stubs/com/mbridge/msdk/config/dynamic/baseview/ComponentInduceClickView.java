// Stand-in for Mintegral's com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView (SDK not served); only the static click handler ClickRouter calls.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentInduceClickView {
    public static void a(ComponentInduceClickView target, android.view.View view) {}
}
