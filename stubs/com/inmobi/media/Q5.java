// Stand-in for InMobi's obfuscated com.inmobi.media.Q5 (SDK not served); only the static LambdaDispatcher2 calls
// (kind 24); it does nothing and returns nothing.
package com.inmobi.media;

public class Q5 {
    public static Object a(Q5 target, org.json.JSONObject json) { return null; }
}
