// Stand-in for ironSource's obfuscated com.ironsource.ne (SDK not served): a type only.
package com.ironsource;

public class ne {}
