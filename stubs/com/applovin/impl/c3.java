// Stand-in for an obfuscated AppLovin internal (com.applovin.impl.c3) (not served): a type only.
package com.applovin.impl;

public class c3 {}
