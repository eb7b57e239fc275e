// Stand-in for an obfuscated Pangle internal (com.bytedance.sdk.openadsdk.sba.ypw.emc) (not served): a plain class with
// only the members the project's merged classes call; they do nothing.
package com.bytedance.sdk.openadsdk.sba.ypw;

public class emc {
    public void ypw(String value) {}
}
