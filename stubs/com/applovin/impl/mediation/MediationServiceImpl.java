// Stand-in for AppLovin's MediationServiceImpl (com.applovin.impl.mediation), not served: only the
// obfuscated static members the project's merged classes call; they do nothing.
package com.applovin.impl.mediation;

import com.applovin.impl.s4;
import com.applovin.impl.y2;

public class MediationServiceImpl {
    public static void a(MediationServiceImpl target, h adapter, s4 value, String message) {}

    public static void h(MediationServiceImpl target, y2 adapter, com.applovin.impl.mediation.ads.a.a listener, String message) {}
}
