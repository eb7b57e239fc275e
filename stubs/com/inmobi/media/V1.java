// Stand-in for InMobi's obfuscated internal class V1 (SDK not served): a type only.
package com.inmobi.media;

public class V1 {}
