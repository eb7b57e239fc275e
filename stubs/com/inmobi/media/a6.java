// Stand-in for InMobi's obfuscated internal class a6 (SDK not served): a type only.
package com.inmobi.media;
public class a6 {}
