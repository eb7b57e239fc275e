// Stand-in for the Mintegral mediation adapter (not served): its SDK starter, which starts nothing.
package com.google.ads.mediation.mintegral;

public class MintegralMediationAdapter {
    public static final Starter c = new Starter();

    public static class Starter {
        public void init(java.util.Map<String, String> configuration, android.content.Context context, Object callback) {}
    }
}
