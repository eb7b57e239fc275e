// Stand-in for ironSource's obfuscated internal class Fa (not served): the two dispatch calls that
// unnamed.DispatchTask makes; they do nothing.
package com.ironsource;

public class Fa {
    public static void k(Fa owner, Ca target) {}
    public static void l(Fa owner, Ca target) {}
}
