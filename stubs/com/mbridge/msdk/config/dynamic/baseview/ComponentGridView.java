// Stand-in for Mintegral's com.mbridge.msdk.config.dynamic.baseview.ComponentGridView (SDK not served); only the static click handler ClickRouter calls.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentGridView {
    public static void a(ComponentGridView target, android.view.View view) {}
}
