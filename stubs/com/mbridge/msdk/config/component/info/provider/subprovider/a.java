// Stand-in for an obfuscated Mintegral internal (com.mbridge.msdk.config.component.info.provider.subprovider.a) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.mbridge.msdk.config.component.info.provider.subprovider;

public class a {
    public static void b(a target, android.content.Context context) {}
}
