// Stand-in for ironSource's obfuscated com.ironsource.B (SDK not served); a value the hubs pass through.
package com.ironsource;

public class B {
}
