// Stand-in for Firebase datatransport's SynchronizationGuard (not served): only the nested
// CriticalSection type the merged TaskCallbackHub implements.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
