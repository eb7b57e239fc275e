// Stand-in for InMobi's obfuscated internal class l1 (SDK not served): a type only.
package com.inmobi.media;

public class l1 {}
