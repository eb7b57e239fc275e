// Stand-in for Google datatransport's ForcedSender (com.google.android.datatransport.runtime) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.google.android.datatransport.runtime;

public class ForcedSender {
    public static void sendBlocking(com.google.android.datatransport.Transport<?> transport, com.google.android.datatransport.Priority priority) {}
}
