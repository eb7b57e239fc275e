// Stand-in for AppLovin's MaxError (AppLovin SDK not served): a type only.
package com.applovin.mediation;

public interface MaxError {}
