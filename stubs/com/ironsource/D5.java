// Stand-in for ironSource's obfuscated com.ironsource.D5 (SDK not served): a type only.
package com.ironsource;

public class D5 {}
