// Stand-in for InMobi's obfuscated internal com.inmobi.media.va (SDK not served): only the statics the merged classes call; they do nothing.
package com.inmobi.media;

public class va {
    public static void a(com.inmobi.media.ci a, com.inmobi.media.va b, String c) {}
    public static void a(va target, Ne value) {}
    public static void a(va target, int value) {}
}
