// Stand-in for InMobi's obfuscated internal class Se: a static helper over map entries; returns nothing useful here.
package com.inmobi.media;

public class Se {
    public static Object a(java.util.Map.Entry<?, ?> entry) { return null; }
}
