// Stand-in for InMobi's obfuscated com.inmobi.media.Qi (SDK not served); only the static factories SwitchedInitializer's lazy initializers call, each handing out a fresh instance.
package com.inmobi.media;

public class Qi {
    public static Object a() { return new Qi(); }
    public static Object b() { return new Qi(); }
}
