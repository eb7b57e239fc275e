// Stand-in for InMobi's obfuscated internal class I2: a value type the SDK passes around; no members called.
package com.inmobi.media;

public class I2 {}
