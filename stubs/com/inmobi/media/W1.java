// Stand-in for an obfuscated InMobi internal (com.inmobi.media.W1) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.inmobi.media;

public class W1 {
    public static void a(W1 target, android.widget.RelativeLayout layout) {}
}
