// Stand-in for InMobi's obfuscated internal class va (SDK not served): static callbacks that do nothing here.
package com.inmobi.media;
public class va {
    public static void a(va target, Ne value) {}
    public static void a(va target, int value) {}
}
