// Stand-in for ironSource's obfuscated com.ironsource.Q1 (SDK not served): a type with its nested d type.
package com.ironsource;

public class Q1 {
    public static class d {}
}
