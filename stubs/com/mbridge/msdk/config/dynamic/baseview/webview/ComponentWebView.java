// Stand-in for Mintegral's com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView (SDK not served); only the static click handler ClickRouter calls.
package com.mbridge.msdk.config.dynamic.baseview.webview;

public class ComponentWebView {
    public static void a(ComponentWebView target, android.view.View view) {}
}
