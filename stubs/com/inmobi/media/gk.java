// Stand-in for InMobi's obfuscated internal class gk (SDK not served): a plain class; TaskRunnable only casts to it.
package com.inmobi.media;

public class gk {}
