// Stand-in for Google Mobile Ads' ResponseInfo (com.google.android.gms.ads), which is not served:
// the adapters that answered an ad request. Ads give no fill, so there is never one.
package com.google.android.gms.ads;

import java.util.List;

public abstract class ResponseInfo {
    public abstract List<AdapterResponseInfo> getAdapterResponses();

    public abstract AdapterResponseInfo getLoadedAdapterResponseInfo();
}
