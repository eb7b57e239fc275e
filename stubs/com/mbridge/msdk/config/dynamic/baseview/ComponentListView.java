// Stand-in for Mintegral's com.mbridge.msdk.config.dynamic.baseview.ComponentListView (SDK not served); only the static click handler ClickRouter calls.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentListView {
    public static void a(ComponentListView target, android.view.View view) {}
}
