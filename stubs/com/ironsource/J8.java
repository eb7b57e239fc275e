// Stand-in for ironSource's obfuscated com.ironsource.J8 (SDK not served): its nested type b and the
// static click that ClickDispatcher calls; it does nothing.
package com.ironsource;

public class J8 {
    public static class b {}

    public static void b(J8 target, b item, android.view.View view) {}
}
