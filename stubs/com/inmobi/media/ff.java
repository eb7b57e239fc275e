// Stand-in for InMobi's obfuscated internal class ff (SDK not served): one static error callback that does nothing here.
package com.inmobi.media;
public class ff {
    public static void a(ff target, Throwable error) {}
}
