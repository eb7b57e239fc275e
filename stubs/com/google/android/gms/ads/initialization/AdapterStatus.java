// Stand-in for Google Mobile Ads' AdapterStatus (not served): one mediation adapter's state. No
// member is called.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}
