// Stand-in for InMobi's obfuscated com.inmobi.media.Ao (SDK not served); only the static the hubs call.
package com.inmobi.media;

import android.view.View;

public class Ao {
    public static Object a(View view, zo arg) { return null; }
}
