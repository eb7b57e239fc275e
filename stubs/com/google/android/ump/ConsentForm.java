// Stand-in for UMP's ConsentForm (com.google.android.ump, not served): only the dismissal listener
// the app passes.
package com.google.android.ump;

public interface ConsentForm {
    /** Told when the form closes; formError is null when it closed without an error. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
