// Stand-in for ironSource's obfuscated com.ironsource.Q1$c (SDK not served): one static callback that does nothing here.
package com.ironsource;

public class Q1$c {
    public static void b(Q1 target, String value, Q1.d state) {}
}
