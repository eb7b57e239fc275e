// Stand-in for Pangle's obfuscated internal class rie (SDK not served): a value that
// unnamed.DispatchClickListener hands on; no members called.
package com.bytedance.sdk.openadsdk.core.model;

public class rie {
}
