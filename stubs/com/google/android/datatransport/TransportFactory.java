// Stand-in for Google datatransport's TransportFactory (not served): hands out a transport that
// sends nothing.
package com.google.android.datatransport;

public interface TransportFactory {
    <T> Transport<T> getTransport(String name, Class<T> payloadType, Encoding encoding, Transformer<? super T, ?> transformer);
}
