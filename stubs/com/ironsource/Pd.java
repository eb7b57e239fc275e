// Stand-in for an obfuscated IronSource internal (com.ironsource.Pd) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.ironsource;

public class Pd {
    public static void b(Pd target, O9 value) {}
    public static void c(Pd target, com.ironsource.mediationsdk.logger.IronSourceError error) {}
}
