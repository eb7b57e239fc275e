// Stand-in for InMobi's obfuscated internal class Df (SDK not served): a type only.
package com.inmobi.media;
public class Df {}
