// Stand-in for InMobi's obfuscated com.inmobi.media.Ua (SDK not served); only the static CallbackDispatcher2 calls, which returns nothing here.
package com.inmobi.media;

public class Ua {
    public static Object a(Ua target, String key, java.util.Map<String, String> values) { return null; }
}
