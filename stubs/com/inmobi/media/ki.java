// Stand-in for InMobi's obfuscated internal class ki: a value type the SDK passes around; no members called.
package com.inmobi.media;

public class ki {}
