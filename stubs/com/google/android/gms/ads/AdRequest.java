// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads), which is not served:
// only the members the app calls. A request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code of a load that found no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
