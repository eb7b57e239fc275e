// Stand-in for ironSource's obfuscated com.ironsource.A (SDK not served); a value the hubs pass through.
package com.ironsource;

public class A {
}
