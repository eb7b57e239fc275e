// Stand-in for ironSource's obfuscated internal com.ironsource.x2 (SDK not served): only the statics SwitchRunnable3 calls; they do nothing.
package com.ironsource;

public class x2 {
    public static void K(com.ironsource.x2 a, android.view.View b, android.widget.FrameLayout.LayoutParams c) {}
}
