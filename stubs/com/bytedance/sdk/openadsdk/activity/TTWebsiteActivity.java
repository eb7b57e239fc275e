// Stand-in for Pangle's com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity (SDK not served); only the static click handler ClickRouter calls.
package com.bytedance.sdk.openadsdk.activity;

public class TTWebsiteActivity {
    public static void b(TTWebsiteActivity target, android.view.View view) {}
}
