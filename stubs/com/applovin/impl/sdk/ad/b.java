// Stand-in for AppLovin's obfuscated ad class com.applovin.impl.sdk.ad.b (SDK not served): a plain class; TaskRunnable only casts to it.
package com.applovin.impl.sdk.ad;

public class b {}
