// Stand-in for an obfuscated AppLovin internal (com.applovin.impl.sdk.ad.b) (not served): a value
// that unnamed.DispatchClickListener hands on and TaskRunnable casts to; no members called.
package com.applovin.impl.sdk.ad;

public class b {
}
