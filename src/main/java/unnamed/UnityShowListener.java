/*
 * Forwards Unity Ads show events to the mediation callback held in the adapter's field d. On start
 * it reports opened, impression and video start. On completion it reports video complete and
 * reward only for COMPLETED, then closes in every case. On failure it converts the Unity error to
 * an AdError, and on a click it reports a click. Each handler does nothing while d is null.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityShowListener implements IUnityAdsShowListener {
  public final com.google.ads.mediation.unity.j adapter;

  public UnityShowListener(com.google.ads.mediation.unity.j mUnityInterstitialAd) {
    this.adapter = mUnityInterstitialAd;
  }

  @Override
  public void onUnityAdsShowStart(String placementId) {
    com.google.ads.mediation.unity.j adapter = this.adapter;

    // The callback is read once for the null check, while the later calls go through adapter.d
    // again.
    MediationAdCallback callback = adapter.d;
    if (callback == null) return;

    callback.onAdOpened();
    adapter.d.reportAdImpression();
    adapter.d.onVideoStart();
  }

  @Override
  public void onUnityAdsShowComplete(
          String placementId, UnityAds.UnityAdsShowCompletionState state) {
    com.google.ads.mediation.unity.j adapter = this.adapter;

    MediationRewardedAdCallback callback = adapter.d;
    if (callback == null) return;

    if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
      adapter.d.onVideoComplete();
      adapter.d.onUserEarnedReward();
    }

    // onAdClosed runs for every completion state once the callback exists, including skipped ads.
    adapter.d.onAdClosed();
  }

  @Override
  public void onUnityAdsShowFailure(
          String placementId, UnityAds.UnityAdsShowError error, String message) {
    com.google.ads.mediation.unity.j adapter = this.adapter;
    AdError adError;

    if (adapter.d != null) {
      // The AdError is built from the Unity error and message only when a callback is present to
      // receive it.
      adError = UnityErrors.createAdError(error, message);
      adapter.d.onAdFailedToShow(adError);
    }
  }

  @Override
  public void onUnityAdsShowClick(String placementId) {
    com.google.ads.mediation.unity.j adapter = this.adapter;

    MediationAdCallback callback = adapter.d;
    if (callback != null) callback.reportAdClicked();
  }
}
