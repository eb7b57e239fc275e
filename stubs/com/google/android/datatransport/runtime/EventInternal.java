// Stand-in for Firebase datatransport's EventInternal (com.google.android.datatransport.runtime), not
// served: an event queued for sending; nothing is ever sent.
package com.google.android.datatransport.runtime;

public abstract class EventInternal {
}
