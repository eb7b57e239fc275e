// Stand-in for UMP's ConsentRequestParameters (com.google.android.ump, not served): the options of
// a consent info update. Only the members the app calls.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
