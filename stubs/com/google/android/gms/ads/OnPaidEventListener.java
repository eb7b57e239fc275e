// Stand-in for Google Mobile Ads' OnPaidEventListener (com.google.android.gms.ads), which is not
// served: told what an ad earned. Ads give no fill, so nothing calls it.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
