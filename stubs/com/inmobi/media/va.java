// Stand-in for InMobi's obfuscated internal class va (not served): the task calls that the
// merged classes (AdTaskRunnable, SwitchRunnable3, ...) make; they do nothing.
package com.inmobi.media;

public class va {
    public static void a(va owner, String argument) {}
    public static void b(va owner, String argument) {}
    public static void c(va owner, String argument) {}
    public static void a(com.inmobi.media.ci a, com.inmobi.media.va b, String c) {}
    public static void a(va target, Ne value) {}
    public static void a(va target, int value) {}
}
