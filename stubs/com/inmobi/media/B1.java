// Stand-in for InMobi's obfuscated internal class B1: takes the app set ID info; does nothing.
package com.inmobi.media;

import com.google.android.gms.appset.AppSetIdInfo;

public class B1 {
    public static void a(AppSetIdInfo info) {}
}
