// Stand-in for InMobi's obfuscated internal class zc (SDK not served): one static helper that gives nothing here.
package com.inmobi.media;

public class zc {
    public static Object a(android.os.Bundle bundle, String key) { return null; }
}
