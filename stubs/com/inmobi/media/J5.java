// Stand-in for InMobi's obfuscated internal class J5 (SDK not served): static helpers that do nothing here.
package com.inmobi.media;

public class J5 {
    public static void a(java.util.Map<String, String> values, android.content.Context context) {}
    public static void a(int value, android.content.Context context) {}
    public static void b(android.view.WindowInsets insets, android.content.Context context) {}
}
