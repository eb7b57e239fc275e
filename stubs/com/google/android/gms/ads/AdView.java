// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads), which is not served: a banner
// ad. Only the member the app calls; ads give no fill, so no banner ever has a response.
package com.google.android.gms.ads;

public abstract class AdView extends BaseAdView {
    protected AdView(android.content.Context context) {
        super(context);
    }

    public abstract ResponseInfo getResponseInfo();
}
