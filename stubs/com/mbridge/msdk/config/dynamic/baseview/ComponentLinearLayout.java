// Stand-in for Mintegral's com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout (SDK not served); only the static click handler ClickRouter calls.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentLinearLayout {
    public static void a(ComponentLinearLayout target, android.view.View view) {}
}
