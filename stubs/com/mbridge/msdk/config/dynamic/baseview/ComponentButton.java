// Stand-in for Mintegral's com.mbridge.msdk.config.dynamic.baseview.ComponentButton (SDK not served); only the static click handler ClickRouter calls.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentButton {
    public static void a(ComponentButton target, android.view.View view) {}
}
