// Stand-in for InMobi's obfuscated internal class qg (SDK not served): the pixel-copy result
// hand-off that PixelCopyListener calls; it does nothing here.
package com.inmobi.media;

import kotlin.jvm.internal.Ref;

public class qg {
    public static void a(Ref.BooleanRef success, qg renderer, int copyResult) { }
}
