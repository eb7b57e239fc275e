// Stand-in for Mintegral's com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout (SDK not served); only the static click handler ClickRouter calls.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentRelativeLayout {
    public static void a(ComponentRelativeLayout target, android.view.View view) {}
}
