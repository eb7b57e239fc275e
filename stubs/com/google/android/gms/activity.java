// Stand-in for an obfuscated Play services class that MainActivity calls on resume (not served): does nothing.
package com.google.android.gms;

import android.app.Activity;

/**
 * Stand-in for the obfuscated Play services class that MainActivity calls on resume
 * (`activity.onCreate(this)`). It has no public API; nothing is tracked here.
 */
public final class activity {
    private activity() {}

    public static void onCreate(Activity host) {}
}
