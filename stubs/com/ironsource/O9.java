// Stand-in for an obfuscated IronSource internal (com.ironsource.O9) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.ironsource;

public class O9 {
}
