// Stand-in for InMobi's obfuscated internal class Ec (not served): the two calls that
// unnamed.EcDelegateFunction makes; they do nothing.
package com.inmobi.media;

public class Ec {
    public static Object a(Ec target) { return kotlin.Unit.INSTANCE; }
    public static Object b(Ec target) { return kotlin.Unit.INSTANCE; }
}
