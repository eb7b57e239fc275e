// Stand-in for UMP's ConsentInformation (com.google.android.ump), which is not served: only the
// members the app calls. Ads may always be requested.
package com.google.android.ump;

public class ConsentInformation {
    public boolean canRequestAds() {
        return true;
    }

    /** Told when the consent information could not be updated. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
