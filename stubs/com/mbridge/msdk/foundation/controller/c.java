// Stand-in for Mintegral's obfuscated SDK controller (com.mbridge.msdk.foundation.controller.c),
// which is not served: n gives the shared controller, d its context (none: the SDK never starts).
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public class c {
    private static final c INSTANCE = new c();

    public static c n() {
        return INSTANCE;
    }

    public Context d() {
        return null;
    }
}
