// Stand-in for an obfuscated AppLovin internal (com.applovin.impl.sdk.ad.b) (not served): a value
// that unnamed.DispatchClickListener hands on and TaskRunnable casts to; no members called.
package com.applovin.impl.sdk.ad;

public class b {

    // The ad's values that CallbackDispatcher3 reads off an h5 (ids 24 to 29): none here.
    public static Object J(com.applovin.impl.h5 source) { return null; }

    public static Object t(com.applovin.impl.h5 source) { return null; }

    public static Object z(com.applovin.impl.h5 source) { return null; }

    public static Object N(com.applovin.impl.h5 source) { return null; }

    public static Object D(com.applovin.impl.h5 source) { return null; }

    public static Object u(com.applovin.impl.h5 source) { return null; }
}
