// Stand-in for Mintegral's com.mbridge.msdk.config.dynamic.baseview.ComponentTextView (SDK not served); only the static click handler ClickRouter calls.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentTextView {
    public static void a(ComponentTextView target, android.view.View view) {}
}
