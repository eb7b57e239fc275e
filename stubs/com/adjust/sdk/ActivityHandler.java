// Stand-in for the Adjust SDK's ActivityHandler (not served): only the statics TaskRunnable calls; analytics record nothing.
package com.adjust.sdk;

public class ActivityHandler {
    public static void U(AdjustThirdPartySharing sharing, ActivityHandler handler) {}
    public static void g(ActivityHandler handler, AdjustConfig config) {}
}
