// Stand-in for Mintegral's obfuscated image loader (com.mbridge.msdk.foundation.same.image.b),
// which is not served: a gives the loader for a context.
package com.mbridge.msdk.foundation.same.image;

import android.content.Context;

public class b {
    public static b a(Context context) {
        return new b();
    }
}
