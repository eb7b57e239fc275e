// Stand-in for AppLovin's com.applovin.impl.b (SDK not served): a plain class; SwitchRunnable3 only casts to it.
package com.applovin.impl;

public class b {}
