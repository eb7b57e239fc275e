// Stand-in for InMobi's obfuscated com.inmobi.media.V5 (SDK not served); only the statics the project's merged classes
// (CallbackDispatcher2, LambdaDispatcher2, ClasspathScanner) call; they do nothing and return nothing.
package com.inmobi.media;

public class V5 {
    public static Object a(V5 target) { return null; }
    public static Object a(V5 target, org.json.JSONObject json) { return null; }
    public static Object a(V5 target, String key, java.util.Map<String, String> values) { return null; }
}
