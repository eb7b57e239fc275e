// Stand-in for UMP's ConsentInformation (com.google.android.ump), which is not served: only the
// members the app calls. Ads may always be requested.
package com.google.android.ump;

public class ConsentInformation {
    public boolean canRequestAds() {
        return true;
    }
}
