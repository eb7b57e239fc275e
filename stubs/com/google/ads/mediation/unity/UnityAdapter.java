// Stand-in for the Unity Ads mediation adapter (not served): a type only; ads never fill.
package com.google.ads.mediation.unity;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public class UnityAdapter implements MediationInterstitialAdapter {
}
