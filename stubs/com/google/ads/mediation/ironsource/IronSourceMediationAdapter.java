// Stand-in for the ironSource mediation adapter of Google Mobile Ads (not served): only its
// "initialized" flag (obfuscated a), which xn1 sets when the ironSource SDK reports success.
package com.google.ads.mediation.ironsource;

import java.util.concurrent.atomic.AtomicBoolean;

public class IronSourceMediationAdapter {
    public static final AtomicBoolean a = new AtomicBoolean(false);
}
