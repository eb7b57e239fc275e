// Stand-in for Mintegral's com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout (SDK not served); only the static click handler ClickRouter calls.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentFrameLayout {
    public static void a(ComponentFrameLayout target, android.view.View view) {}
}
