// Stand-in for InMobi's obfuscated com.inmobi.media.A0 (SDK not served); only the statics the hubs call.
package com.inmobi.media;

public class A0 {
    public static void a(A0 target) {}
    public static void b(A0 target) {}
}
