// Stand-in for InMobi's obfuscated com.inmobi.media.Oj (SDK not served); only the static factories SwitchedInitializer's lazy initializers call, each handing out a fresh instance.
package com.inmobi.media;

public class Oj {
    public static Object a() { return new Oj(); }
}
