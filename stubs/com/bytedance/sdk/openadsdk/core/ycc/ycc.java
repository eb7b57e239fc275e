// Stand-in for Pangle's obfuscated internal class ycc (SDK not served): a value that
// unnamed.DispatchClickListener hands on; no members called.
package com.bytedance.sdk.openadsdk.core.ycc;

public class ycc {
}
