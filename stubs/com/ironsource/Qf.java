// Stand-in for an obfuscated IronSource internal (com.ironsource.Qf) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.ironsource;

public class Qf {
    public static void g(Qf target, String value) {}
}
