// Stand-in for InMobi's obfuscated com.inmobi.media.Lc (SDK not served); only the static factories SwitchedInitializer's lazy initializers call, each handing out a fresh instance.
package com.inmobi.media;

public class Lc {
    public static Object a() { return new Lc(); }
}
