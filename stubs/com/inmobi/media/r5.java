// Stand-in for InMobi's obfuscated internal class r5 (SDK not served): one static error callback that does nothing here.
package com.inmobi.media;
public class r5 {
    public static void a(r5 target, Throwable error) {}
}
