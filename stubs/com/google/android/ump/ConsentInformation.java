// Stand-in for UMP's ConsentInformation (com.google.android.ump), which is not served: only the
// members the app calls. Ads may always be requested.
package com.google.android.ump;

public class ConsentInformation {
    public boolean canRequestAds() {
        return true;
    }

    /** The update always succeeds at once: no consent is required here. */
    public void requestConsentInfoUpdate(android.app.Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
        successListener.onConsentInfoUpdateSuccess();
    }

    /** Told when the consent information was updated. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told when the consent information could not be updated. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
