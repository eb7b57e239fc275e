// Stand-in for an obfuscated AppLovin internal (com.applovin.impl.r2) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.applovin.impl;

public class r2 {
}
