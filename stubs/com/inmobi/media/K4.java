// Stand-in for InMobi's obfuscated com.inmobi.media.K4 (SDK not served); only the static factories SwitchedInitializer's lazy initializers call, each handing out a fresh instance.
package com.inmobi.media;

public class K4 {
    public static Object b() { return new K4(); }
}
