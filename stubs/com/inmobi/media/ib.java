// Stand-in for InMobi's obfuscated internal class ib (SDK not served): a type only.
package com.inmobi.media;
public class ib {}
