// Stand-in for InMobi's obfuscated com.inmobi.media.Og (SDK not served); only the static factories SwitchedInitializer's lazy initializers call, each handing out a fresh instance.
package com.inmobi.media;

public class Og {
    public static Object a() { return new Og(); }
    public static Object f() { return new Og(); }
}
