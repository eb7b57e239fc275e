// Stand-in for InMobi's obfuscated internal class ci: static helpers over ki values and JSON; they return nothing useful here.
package com.inmobi.media;

public class ci {
    public static Object a(ki value) { return null; }
    public static Object b(ki value) { return null; }
    public static Object c(ki value) { return null; }
    public static Object a(org.json.JSONObject value) { return null; }
    public static void a(ci target, boolean value) {}
    public static Object a(String key, java.util.Map<?, ?> values) { return null; }
    public static Object l(String value) { return null; }
}
