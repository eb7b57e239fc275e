// Stand-in for Google Mobile Ads' AdapterResponseInfo (com.google.android.gms.ads), which is not
// served: one adapter's answer to an ad request.
package com.google.android.gms.ads;

public abstract class AdapterResponseInfo {
    public abstract String getAdSourceName();
}
