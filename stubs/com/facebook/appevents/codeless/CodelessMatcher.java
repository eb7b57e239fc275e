// Stand-in for the Facebook SDK's CodelessMatcher (SDK not served); only the static the hubs call.
package com.facebook.appevents.codeless;

public class CodelessMatcher {
    public static void a(CodelessMatcher target) {}
}
