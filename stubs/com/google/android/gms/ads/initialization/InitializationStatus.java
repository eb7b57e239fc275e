// Stand-in for Google Mobile Ads' InitializationStatus (not served): the state of each mediation
// adapter, keyed by adapter class name. No adapter is set up here, so the map is empty.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {
    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
