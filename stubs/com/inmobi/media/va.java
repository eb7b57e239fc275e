// Stand-in for InMobi's obfuscated internal class va (not served): the three task calls that
// unnamed.AdTaskRunnable makes; they do nothing.
package com.inmobi.media;

public class va {
    public static void a(va owner, String argument) {}
    public static void b(va owner, String argument) {}
    public static void c(va owner, String argument) {}
}
