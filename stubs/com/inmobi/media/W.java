// Stand-in for InMobi's obfuscated internal class W (SDK not served): a type only.
package com.inmobi.media;
public class W {}
