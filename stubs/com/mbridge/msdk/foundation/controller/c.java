// Stand-in for an obfuscated Mintegral internal (com.mbridge.msdk.foundation.controller.c) (not served): a plain class
// with only the members the project's merged classes call; it holds no context.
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
