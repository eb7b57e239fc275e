// Stand-in for InMobi's obfuscated internal class Gn (not served): the two view calls that
// unnamed.ViewInvoker makes; they do nothing.
package com.inmobi.media;

public class Gn {
    public static Object a(android.view.View view, ki input) { return kotlin.Unit.INSTANCE; }
    public static Object b(android.view.View view, ki input) { return kotlin.Unit.INSTANCE; }
}
