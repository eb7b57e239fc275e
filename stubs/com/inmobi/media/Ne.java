// Stand-in for InMobi's obfuscated internal class Ne (SDK not served): a type only.
package com.inmobi.media;
public class Ne {}
