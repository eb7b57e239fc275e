// Stand-in for Google datatransport's Transformer (not served): turns a payload into what is sent.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
