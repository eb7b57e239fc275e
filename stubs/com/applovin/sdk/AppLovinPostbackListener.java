// Stand-in for AppLovin's AppLovinPostbackListener (com.applovin.sdk), not served: a plain marker
// interface (no postback is ever dispatched).
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
