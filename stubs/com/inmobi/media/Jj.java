// Stand-in for InMobi's obfuscated internal class Jj (SDK not served): one static helper that does nothing here.
package com.inmobi.media;

public class Jj {
    public static void a(android.content.Intent intent, android.content.Context context) {}
}
