// Stand-in for InMobi's obfuscated internal class te (SDK not served): a type only.
package com.inmobi.media;
public class te {}
