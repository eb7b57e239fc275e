// Stand-in for AppLovin's AppLovinError (AppLovin SDK not served): a type only.
package com.applovin.impl.sdk;

public class AppLovinError {}
