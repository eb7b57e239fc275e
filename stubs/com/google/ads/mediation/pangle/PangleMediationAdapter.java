// Stand-in for the Google Mobile Ads Pangle adapter (com.google.ads.mediation.pangle), which is not
// served: only its log tag.
package com.google.ads.mediation.pangle;

public class PangleMediationAdapter {
    public static final String TAG = "PangleMediationAdapter";
}
