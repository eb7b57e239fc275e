// Stand-in for InMobi's com.inmobi.media.wj (SDK not served): a plain class; SwitchRunnable3 only casts to it.
package com.inmobi.media;

public class wj {}
