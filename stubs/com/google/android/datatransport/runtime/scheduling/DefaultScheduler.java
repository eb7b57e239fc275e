// Stand-in for Firebase datatransport's DefaultScheduler (not served): only the obfuscated static
// member the merged TaskCallbackHub calls (the persist step of schedule); nothing is stored, so it
// returns null.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public class DefaultScheduler {
    public static Object a(DefaultScheduler scheduler, TransportContext context, EventInternal event) {
        return null;
    }
}
