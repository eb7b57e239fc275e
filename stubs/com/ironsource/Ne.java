// Stand-in for ironSource's obfuscated com.ironsource.Ne (SDK not served); a type only.
package com.ironsource;

public class Ne {}
