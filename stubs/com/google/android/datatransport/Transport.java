// Stand-in for Google datatransport's Transport (com.google.android.datatransport) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.google.android.datatransport;

public interface Transport<T> {
    default void send(Event<T> event) { }
}
