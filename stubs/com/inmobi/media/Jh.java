// Stand-in for InMobi's obfuscated internal class Jh: takes an I2; does nothing.
package com.inmobi.media;

public class Jh {
    public static void a(I2 value) {}
}
