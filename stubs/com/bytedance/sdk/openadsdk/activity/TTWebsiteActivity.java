// Stand-in for Pangle's com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity (SDK not served); only the static click handlers ClickRouter and DispatchClickListener call.
package com.bytedance.sdk.openadsdk.activity;

public class TTWebsiteActivity {
    public static void b(TTWebsiteActivity target, android.view.View view) {}
    public static void a(TTWebsiteActivity target, com.bytedance.sdk.openadsdk.core.ycc.ycc info, String url, com.bytedance.sdk.openadsdk.core.model.rie model, android.view.View view) {}
}
