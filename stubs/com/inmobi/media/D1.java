// Stand-in for InMobi's obfuscated internal class D1 (SDK not served): only the static TaskRunnable calls; it does nothing.
package com.inmobi.media;

import android.content.Context;

public class D1 {
    public static void a(Context context, D1 target) {}
}
