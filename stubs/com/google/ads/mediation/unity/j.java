// Stand-in for the Unity Ads mediation adapter's obfuscated rewarded ad (j, not served): its
// callback d, which stays unset since ads never fill.
package com.google.ads.mediation.unity;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class j {
    public MediationRewardedAdCallback d;
}
