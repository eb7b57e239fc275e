// Stand-in for Mintegral's obfuscated metrics filter (a, SDK not served): no event is reported.
package com.mbridge.msdk.config.component.common.metrics;

public class a {
    public static boolean b(com.mbridge.msdk.tracker.e event) { return false; }
}
