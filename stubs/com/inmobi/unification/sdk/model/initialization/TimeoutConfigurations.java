// Stand-in for InMobi's TimeoutConfigurations (SDK not served): one static reader that gives nothing here.
package com.inmobi.unification.sdk.model.initialization;

public class TimeoutConfigurations {
    public static Object a(org.json.JSONObject config, int value) { return null; }
}
