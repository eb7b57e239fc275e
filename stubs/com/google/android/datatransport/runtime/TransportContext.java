// Stand-in for Firebase datatransport's TransportContext (com.google.android.datatransport.runtime),
// not served: where an event goes; nothing is ever sent.
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
}
