// Stand-in for InMobi's obfuscated com.inmobi.media.P9 (SDK not served); only the static factories SwitchedInitializer's lazy initializers call, each handing out a fresh instance.
package com.inmobi.media;

public class P9 {
    public static Object b() { return new P9(); }
}
