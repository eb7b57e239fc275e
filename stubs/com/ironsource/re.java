// Stand-in for ironSource's obfuscated com.ironsource.re (SDK not served); a type only.
package com.ironsource;

public class re {}
