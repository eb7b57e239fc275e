// Stand-in for Pangle's obfuscated com.bytedance.sdk.openadsdk.common.ylm (SDK not served); only the static click handler ClickRouter calls.
package com.bytedance.sdk.openadsdk.common;

public class ylm {
    public static void a(ylm target, android.view.View view) {}
}
