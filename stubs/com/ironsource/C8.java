// Stand-in for ironSource's obfuscated com.ironsource.C8 (SDK not served); a type only.
package com.ironsource;

public class C8 {}
