// Stand-in for the AppsFlyer SDK's MediationNetwork (com.appsflyer), which is not served: the
// networks the app reports revenue for.
package com.appsflyer;

public enum MediationNetwork {
    GOOGLE_ADMOB
}
