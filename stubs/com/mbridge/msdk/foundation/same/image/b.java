// Stand-in for an obfuscated Mintegral internal (com.mbridge.msdk.foundation.same.image.b) (not served): a plain class
// with only the members the project's merged classes call; it loads nothing.
package com.mbridge.msdk.foundation.same.image;

import android.content.Context;

public class b {
    public static b a(Context context) {
        return new b();
    }
}
