// Stand-in for an obfuscated AppLovin internal (com.applovin.impl.h5) (not served): a type only.
package com.applovin.impl;

public class h5 {
}
