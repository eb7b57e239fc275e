// Stand-in for Google Mobile Ads' MediationNativeListener (not served): told of a mediated native
// ad's events. Ads give no fill, so it only ever hears failures.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.zzbln;

public interface MediationNativeListener {
    void onAdLoaded(AbstractAdViewAdapter adapter, UnifiedNativeAdMapper mapper);

    void onAdFailedToLoad(AbstractAdViewAdapter adapter, LoadAdError error);

    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdImpression(AbstractAdViewAdapter adapter);

    void onAdClicked(AbstractAdViewAdapter adapter);

    void zzc(AbstractAdViewAdapter adapter, zzbln templateAd);

    void zzd(AbstractAdViewAdapter adapter, zzbln templateAd, String assetName);
}
