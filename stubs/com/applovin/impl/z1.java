// Stand-in for an obfuscated AppLovin internal (com.applovin.impl.z1) (not served): the click call
// that unnamed.DispatchClickListener makes; it does nothing.
package com.applovin.impl;

public class z1 {
    public static void V(z1 target, com.applovin.impl.sdk.ad.b ad, com.applovin.impl.sdk.k sdk, android.app.Activity activity, android.view.View view) {}
}
