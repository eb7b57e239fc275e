// Stand-in for ironSource's obfuscated com.ironsource.W2 (SDK not served): a type only.
package com.ironsource;

public class W2 {}
