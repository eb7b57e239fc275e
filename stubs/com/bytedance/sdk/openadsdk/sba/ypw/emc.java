// Stand-in for Pangle's obfuscated internal value holder (com.bytedance.sdk.openadsdk.sba.ypw.emc),
// which is not served: ypw sets its value.
package com.bytedance.sdk.openadsdk.sba.ypw;

public class emc {
    private String value;

    public void ypw(String value) {
        this.value = value;
    }
}
