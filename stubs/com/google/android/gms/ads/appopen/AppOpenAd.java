// Stand-in for Google Mobile Ads' AppOpenAd (com.google.android.gms.ads.appopen), which is not
// served: only the members the app calls. Every load ends in no fill, so no ad is ever shown.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
    /** Reports no fill to the callback on the main thread, as the SDK reports a load's end. */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public abstract void show(Activity activity);

    public abstract String getAdUnitId();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}

        public void onAdFailedToLoad(LoadAdError loadAdError) {}
    }

    public abstract com.google.android.gms.ads.ResponseInfo getResponseInfo();

    /** Ads give no fill, so no paid event is ever reported. */
    public void setOnPaidEventListener(com.google.android.gms.ads.OnPaidEventListener listener) {
    }
}
