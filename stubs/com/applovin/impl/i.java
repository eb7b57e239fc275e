// Stand-in for an obfuscated AppLovin internal (com.applovin.impl.i) (AppLovin SDK not served): a type only.
package com.applovin.impl;

public class i {}
